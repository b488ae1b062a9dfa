/*
 * Drives the favourite (heart) button and the play-mode icon. collectMusic uses the local
 * favourite table to decide whether a click adds or removes the song, swaps the heart drawable at
 * once, and starts a bounce animation wired to FavoriteScaleListener and
 * FavoriteAnimationEndListener. Adding and removing go to a remote sheet API, keyed by the sheetId
 * stored in the "settings" preferences and the user's token2. Each success posts a sticky
 * FavoriteChangedEvent. The DAO and API client are created once in init, and isRapidClick offers
 * callers a shared 500 ms click debounce.
 */
package com.calrovio.music.ui

import android.animation.ValueAnimator
import android.text.TextUtils
import android.widget.ImageView
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.FavoriteDao
import com.calrovio.music.event.FavoriteChangedEvent
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.bean.FavMusicBean
import com.calrovio.music.http.bean.FileBean
import com.calrovio.music.player.MusicPlayerService
import com.calrovio.music.player.playmode.PlayModeManager
import com.calrovio.music.util.ToastUtils
import com.calrovio.music.util.UserManager
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

object FavoriteManager {

    /**
     * Updated only when a click is accepted, never by clicks rejected as rapid.
     */
    private var lastClickTime: Long = 0
    private val favoriteDao: FavoriteDao
    private val sheetApi: SheetApi

    /**
     * Synchronized so that two concurrent callers cannot both pass. Example: clicks at 1000, 1300
     * and 1600 ms return false, true, false. The 1300 click does not move lastClickTime, so the
     * 1600 click is measured from 1000.
     */
    @Synchronized
    fun isRapidClick(): Boolean {
        val time = System.currentTimeMillis()
        val interval = time - lastClickTime
        if (interval < 500) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * With changeMode true, the mode is advanced and a toast names the new mode; with false, only
     * the icon is redrawn. A mode other than 0, 1 or 2 leaves the icon as it was, and any
     * Throwable is swallowed.
     */
    fun updatePlayModeIcon(imageView: ImageView, changeMode: Boolean) {
        try {
            val currentMode = PlayModeManager.getPlayMode()
            val mode = if (changeMode) PlayModeManager.nextPlayMode() else currentMode
            when (mode) {
                0 -> {
                    imageView.setImageResource(R.drawable.ic_order)
                    if (changeMode) {
                        ToastUtils.showToast(MusicApp.getAppContext().getResources().getString(R.string.play_mode_loop))
                    }
                }
                1 -> {
                    imageView.setImageResource(R.drawable.ic_repeat_one_line)
                    if (changeMode) {
                        ToastUtils.showToast(MusicApp.getAppContext().getResources().getString(R.string.play_mode_repeat))
                    }
                }
                2 -> {
                    imageView.setImageResource(R.drawable.ic_shuffle_line)
                    if (changeMode) {
                        ToastUtils.showToast(MusicApp.getAppContext().getResources().getString(R.string.play_mode_random))
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
    }
    fun collectMusic(view: ImageView, music: Music?) {
        if (music != null) {
            // This returns before the animation; a null song skips this block but still animates.
            if (music.mid == null || music.type == null) return
            // A stored entry means this click removes it; otherwise it adds it. The song keeps the
            // new state, which its heart is drawn from.
            music.isLove = !isFavorite(music)
            if (!music.isLove) {
                view.setImageResource(R.drawable.item_favorite)
                removeFavorite(music)
            } else {
                view.setImageResource(R.drawable.item_favorite_love)
                addFavorite(music)
            }
        }
        // Keyframes 1 → 1.3 → 0.8 → 1 over 600 ms give the bounce that FavoriteScaleListener
        // applies.
        val animator = ValueAnimator.ofFloat(1f, 1.3f, 0.8f, 1f)
        animator.duration = 600
        animator.addUpdateListener(FavoriteScaleListener(view, music))
        animator.addListener(FavoriteAnimationEndListener(view, music))
        animator.start()
    }
    /** Whether the music is among the stored favourites; a music without mid or type is not. */
    @JvmStatic
    fun isFavorite(music: Music): Boolean {
        if (music.mid == null || music.type == null) return false
        val query = favoriteDao.queryBuilder()
        // The lookup keys on the given music's mid and type.
        query.where(query.and(FavoriteDao.Properties.Mid.eq(music.mid),
                FavoriteDao.Properties.Source.eq(music.type)))
        // Any number of matching rows above zero counts as a favourite.
        val count = query.count()
        return count > 0L
    }

    @JvmStatic
    fun addFavorite(music: Music) {
        // An absent sheetId makes addToSheet return without sending anything.
        val sheetId = SPUtils.getInstance("settings").getString("sheetId")
        addToSheet(music, sheetId)
    }

    @JvmStatic
    fun addToSheet(music: Music, sheetId: String) {
        val sheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
        // The return is silent, although collectMusic has already swapped the heart and set
        // isLove.
        if (TextUtils.isEmpty(sheetId)) {
            return
        }
        val requestData = FavMusicBean()
        requestData.id = music.getMid()
        requestData.album = music.getAlbumId()
        requestData.albumname = music.getAlbum()
        requestData.artist = music.getArtist()
        requestData.name = music.getTitle()
        requestData.lyric_id = music.getLyric()
        requestData.pic_id = music.getCoverBig()
        requestData.url_id = music.getUri()
        requestData.source = music.getType()
        // Both quality flags are sent as strings through toString.
        requestData.existSQ = music.getExistSQ().toString()
        requestData.existHQ = music.getExistHQ().toString()
        val file = music.getFile()
        if (file != null) {
            // Each file entry is copied field by field into a new FileBean; a null list leaves
            // requestData.file unset.
            requestData.file = file.map { fileBean ->
                FileBean().apply {
                    id = fileBean.id
                    size = fileBean.size
                    quality = fileBean.quality
                    format = fileBean.format
                    br = fileBean.br
                }
            }
        }
        // The single object is wrapped in brackets to form a one-element JSON array.
        val info = "[" + Gson().toJson(requestData, FavMusicBean::class.java) + "]"
        Logger.d("songInfo:$info")
        val userManager = UserManager.getInstance()

        // A non-numeric sheetId makes parseInt throw on the caller's thread before anything is
        // sent. Because of observeOn(io), the callbacks run on a background thread. The sticky
        // event still reaches subscribers that register later.
        sheetApi.addFav("Sheet.FavSongToSheet", userManager.token2, Integer.parseInt(sheetId),info)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(o: Any) {
                    Logger.d("收藏成功")
                    EventBus.getDefault().postSticky(FavoriteChangedEvent())
                }
                // A failure is only logged; the icon and isLove keep the new state.
                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                }
                override fun onComplete() {}
            })
    }

    @JvmStatic
    fun removeFavorite(music: Music) {
        val sheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
        val sheetId = SPUtils.getInstance("settings").getString("sheetId")
        if (TextUtils.isEmpty(sheetId)) {
            return
        }
        val userManager = UserManager.getInstance()
        // The same sheetId and token rules apply as for adding, and the song is identified by mid
        // alone. The response passes through HttpResultFunc before reaching onNext.
        sheetApi.cancelFav("Sheet.DeleteSong", userManager.token2, Integer.parseInt(sheetId), music.getMid())
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                }

                override fun onNext(o: Any) {
                    Logger.d("取消收藏成功")
                    EventBus.getDefault().postSticky(FavoriteChangedEvent())
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Runs once, on first access to the object, so DBManager and HttpUtils must be usable by then.
     */
    init {
        val dbManager = DBManager.getInstance()
        val daoSession = dbManager.getDaoSession()
        favoriteDao = daoSession.favoriteDao
        sheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
    }
}
