/*
 * Builds the lock-screen view of the current track: clock and date, title and singer, cover art
 * over a blurred copy, a favorite button, scrolling lyrics, and play, previous and next controls.
 * onCreate sets up swipe-back, then the layout, then initViews fills everything once. After that,
 * three sources keep the screen current: a time broadcast receiver, the player-state listener that
 * feeds positions to the lyric view, and EventBus RefreshEvents that reload title, cover and
 * favorite state. All three are removed in onDestroy, and both swipes and the back button leave
 * through the swipe-back helper.
 */
package com.calrovio.music.ui.lock

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.FavoriteDao
import com.calrovio.music.event.RefreshEvent
import com.calrovio.music.player.LyricContent
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.player.MusicPlayerService
import com.calrovio.music.player.listener.PlayerStateListener
import com.calrovio.music.util.DisplayPrefs
import com.calrovio.music.util.ImageBlur
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.logger.Logger
import com.jaeger.library.StatusBarUtil
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.activity_lock_screen.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LockScreenActivity : BaseActivity2(), BGASwipeBackHelper.Delegate, PlayerStateListener {

    /**
     * Assigned in initSwipeBack, which onCreate calls first; onBackPressed and the swipe callbacks
     * read it, and an unassigned lateinit throws.
     */
    private lateinit var mSwipeBackHelper: BGASwipeBackHelper
    private val favoriteDao =
        DBManager.getInstance().daoSession.favoriteDao

    override fun onCreate(savedInstanceState: Bundle?) {
        initSwipeBack()
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        setContentView(R.layout.activity_lock_screen)
        initViews()
    }

    override fun  onStart() {
        super. onStart()
        // onStart runs again each time the activity returns to the foreground, and EventBus
        // rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 滑动返回
     */
    private fun initSwipeBack() {
        mSwipeBackHelper = BGASwipeBackHelper(this, this)
        mSwipeBackHelper.setSwipeBackEnable(true)
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false)
        mSwipeBackHelper.setIsWeChatStyle(true)
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow)
        mSwipeBackHelper.setIsNeedShowShadow(true)
        mSwipeBackHelper.setIsShadowAlphaGradient(true)
        mSwipeBackHelper.setSwipeBackThreshold(0.3f)
        mSwipeBackHelper.setIsNavigationBarOverlap(false)
    }

    /**
     * Prev and next refresh only title and singer here; cover and favorite state change when a
     * RefreshEvent arrives.
     */
    fun initViews() {
        startShimmer()
        updatePlayIcon()
        initLikeButton()
        registerTimeReceiver()
        updateSongInfo()
        initLyricView()
        loadCoverImage()

        iv_play.setOnClickListener {
            MusicPlayer.togglePlayPause()
            updatePlayIcon()
        }

        iv_prev.setOnClickListener {
            MusicPlayer.playPrevious()
            updateSongInfo()
        }

        iv_next.setOnClickListener {
            MusicPlayer.playNext()
            updateSongInfo()
        }
    }

    private fun startShimmer() {
        sfl.startShimmer()
    }

    private fun updatePlayIcon() {
        if (MusicPlayer.isPlaying()) {
            iv_play.setImageResource(R.drawable.ic_lock_pause)
        } else {
            iv_play.setImageResource(R.drawable.ic_lock_play)
        }
    }

    private fun initLikeButton() {
        updateLikeState()
        sb_like.setOnCheckStateChangeListener(FavoriteToggleListener)
    }

    private fun updateLikeState() {
        // Without both an id and a source the lookup cannot be built, so the button keeps whatever
        // state it had.
        MusicPlayerService.getInstance().mPlayingMusic.mid ?: return
        MusicPlayerService.getInstance().mPlayingMusic.type ?: return
        val queryBuilder = favoriteDao.queryBuilder()
        // Counts Favorite rows whose Mid and Source equal the playing track's mid and type; one
        // matching row gives count 1, so liked is true.
        val liked =
            queryBuilder
                .where(queryBuilder.and(FavoriteDao.Properties.Mid.eq(MusicPlayerService.getInstance().mPlayingMusic.mid),
                    FavoriteDao.Properties.Source.eq(MusicPlayerService.getInstance().mPlayingMusic.type)))
                .count() > 0
        if (liked) {
            sb_like.setChecked(true,true)
        } else {
            sb_like.setChecked(false,true)
        }
    }

    private fun initLyricView() {
        // Lets onPlayProgress receive playback positions; onDestroy removes the listener again.
        MusicPlayerService.addPlayerStateListener(this)
        lyric_view.textSize = DisplayPrefs.getTextSize()
        lyric_view.highLightTextColor = DisplayPrefs.getHighLightTextColor()
        // disable touch event
        lyric_view.setTouchable(false)
        lyric_view.setOnPlayerClickListener(LyricClickListener)
        // Set only here, at start-up; onPlayChangeEvent does not reassign it.
        lyric_view.lyricContent = LyricContent.currentLyric
    }

    override fun onPlayProgress(position: Long, duration: Long) {
        lyric_view.currentTimeMillis = position
    }

    private fun updateSongInfo() {
        tv_song_name.text = MusicPlayer.getSongName()
        tv_singer_name.text = MusicPlayer.getSingerName()
    }

    /**
     * ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in code; the
     * other two actions cover manual clock and time-zone changes.
     */
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context:Context, intent:Intent) {
            when (intent.action) {
                Intent.ACTION_TIME_TICK, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED -> updateTime()
            }
        }
    }

    private fun registerTimeReceiver() {
        val timeFilter = IntentFilter()
        timeFilter.addAction(Intent.ACTION_TIME_TICK)
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED)
        registerReceiver(timeTickReceiver, timeFilter)
        // Fills the clock at once instead of waiting up to a minute for the first tick.
        updateTime()
    }

    override  fun  onDestroy() {
         super.onDestroy()
         // Balances registerTimeReceiver; without it the receiver would outlive the activity.
         unregisterReceiver(timeTickReceiver)
         MusicPlayerService.removePlayerStateListener(this)
         EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun updateTime() {
        val time = System.currentTimeMillis()
        Logger.d("time-stand:" + TimeUtils.millis2String(time))
        var clock = TimeUtils.millis2String(time, SimpleDateFormat("HH:mm"))
        var date = TimeUtils.millis2String(time, SimpleDateFormat("MM月dd日"))
        val week = TimeUtils.getChineseWeek(time)
        tv_time.text = clock
        // Drops only the month's leading zero: at 09:05 on 7 March, 03月07日 becomes 3月07日 while the
        // day keeps its zero.
        if (date.startsWith("0")) {
            date = date.substring(1)
        }
        tv_date.text = "$date $week"
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayChangeEvent(event : RefreshEvent) {
        updateSongInfo()
        loadCoverImage()
        updateLikeState()
    }

    private fun loadCoverImage() {
        // Two requests for the same cover: the first fills the singer image directly, and the
        // second decodes a Bitmap so ImageBlur can build the background from it, setting the
        // singer image again.
        Glide.with(this@LockScreenActivity)
            .load(MusicPlayerService.getInstance().mPlayingMusic.coverBig)
            .into(iv_singer_pic)

        Glide.with(this@LockScreenActivity)
            .asBitmap()
            .load(MusicPlayerService.getInstance().mPlayingMusic.coverBig)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    iv_singer_pic.setImageBitmap(resource)
                    iv_bg.setImageDrawable(ImageBlur.createBlurredDrawable(resource, 12))
                }
            })
    }

    override fun onBackPressed() {
        // Back presses during an active swipe are ignored; otherwise the helper performs the exit.
        if (mSwipeBackHelper.isSliding()) {
            return
        }
        mSwipeBackHelper.backward()
    }


    override fun  onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward()
    }

    override fun onSwipeBackLayoutSlide(fraction: Float) {}

    override fun  isSupportSwipeBack() : Boolean {
         return true
    }

    override fun  onSwipeBackLayoutCancel() {}

}
