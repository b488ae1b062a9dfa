/*
 * Lists radio stations in a three-column grid and plays the one tapped. The injected type field
 * picks the toolbar title, which category of sheets is fetched, and which click path runs. Type 0
 * hands the station to RadioPlaylist. Type 1 first fetches a play URL and then plays the item
 * directly. Network results are appended to musicList, which the adapter shares, and PlayingEvent
 * posts refresh the grid while the screen is started.
 */
package com.calrovio.music.ui.fm

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.SongList
import com.calrovio.music.event.PlayingEvent
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.FMInfoBean
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.RadioPlaylist
import com.calrovio.music.util.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_fm.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FMActivity : BaseActivity2() {

    // Filled from the "mType" intent extra by the ARouter syringe
    @JvmField
    var type = 0

    private val musicList = mutableListOf<Music>()
    private var page = 1

    private lateinit var adapter: FmAdapter
    private val sheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
    private val songApi = HttpUtils.getInstance().retrofit.create(SongApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setupToolbar and loadSheetsByType, because both branch on
        // type; if it ran later, they would always see 0.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_fm)
        setupToolbar()
        // The adapter must exist before loading starts, because each response calls
        // adapter.notifyDataSetChanged.
        setupRecycler()
        loadSheetsByType()
    }

    override fun onStart() {
        super.onStart()
        // The handler is sticky, so registering here also delivers the last PlayingEvent posted
        // before the screen came to the front.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun setupToolbar(){
        // Any type other than 0 or 1 leaves the title unset.
        when(type){
            0 -> toolbar.setMainTitle("音乐电台")
            1 -> toolbar.setMainTitle("调频电台")
        }
        toolbar.setLeftTitleClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        toolbar.setRightVisible(false)
    }

    private fun setupRecycler(){
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = FmAdapter(musicList)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when(type){
                    0 -> switchFm(position)
                    1 -> fetchFmUrl(position)
                }
                // Marks the tapped cell before any network reply arrives; notifyDataSetChanged
                // rebinds on a later layout pass, so the mark set here still shows after
                // switchFm's refresh.
                this@FMActivity.adapter.setSelectedPosition(position)
            }
        })
    }

    private fun loadMusicRadios(){
        // Fetches one page of sheets for category 7 using the current page value; results are
        // converted to Music and appended rather than replacing the list, so repeated calls make
        // the list grow.
        sheetApi.getSheetListByCate("Sheet.SheetListByCate", UserManager.getInstance().token2, page, 7, 10)
                .map(HttpResultFunc<MutableList<SongList>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MutableList<SongList>>{
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: MutableList<SongList>) {
                        musicList.addAll(MusicConverter.songListToMusic(t))
                        adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        // On failure, only a log entry is written and the grid stays as it was.
                        Logger.e(e.toString())
                    }
                })
    }

    private fun loadFmRadios(){
        // Same flow as loadMusicRadios, but for category 8.
        sheetApi.getSheetListByCate("Sheet.SheetListByCate", UserManager.getInstance().token2, page, 8, 10)
                .map(HttpResultFunc<MutableList<SongList>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MutableList<SongList>>{
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: MutableList<SongList>) {
                        musicList.addAll(MusicConverter.songListToMusic(t))
                        adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.toString())
                    }
                })
    }

    private fun loadSheetsByType(){
        when(type){
            // Any other value of type fetches nothing, so the grid stays empty.
            0 -> loadMusicRadios()
            1 -> loadFmRadios()
            else -> {
            }
        }
    }

    private fun fetchFmUrl(position: Int){
        // The request is keyed by the tapped item's mid, type and fmType; position is captured, so
        // the reply updates whatever item sits at that index when it arrives.
        songApi.getFMUrl("Song.FmRadioById", UserManager.getInstance().token2, musicList[position].mid, musicList[position].type, musicList[position].fmType)
                .map(HttpResultFunc<FMInfoBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<FMInfoBean>{
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: FMInfoBean) {
                        // The returned URL is stored on the list item itself, and that same item
                        // is then passed to MusicPlayer.play.
                        musicList[position].uri = t.playurl
                        MusicPlayer.play(musicList[position])
                        adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.toString())
                    }
                })
    }

    /**
     * Index of the station last handed to RadioPlaylist; -1 means none yet, so the first tap
     * always switches.
     */
    private var currentPosition = -1
    private fun switchFm(position: Int){
        // Tapping the station that is already current does nothing, so RadioPlaylist is not reset
        // and reloaded.
        if(currentPosition != position) {
            adapter.notifyDataSetChanged()
            currentPosition = position
            RadioPlaylist.reset()
            RadioPlaylist.loadRadio(musicList[position].mid, musicList[position].type, musicList[position].fmType)
            MusicApp.getInstance().activityCount = 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPlaying(event: PlayingEvent){
        // Redraws every cell so the playing marker follows playback events; it runs on the main
        // thread.
        adapter.notifyDataSetChanged()
    }

    companion object {
    }
}
