/*
 * Shows the play history as a single-song list built from the entries in PlaylistStore, reversed
 * before display. Tapping a row or the play-all button hands musicList to the player and then
 * redraws the rows. While the screen is started it listens for sticky RefreshEvent posts and
 * redraws the list on each one.
 */
package com.calrovio.music.ui.music.playlist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.PlayHistoryDao
import com.calrovio.music.event.RefreshEvent
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.MusicPlayHelper
import com.calrovio.music.util.PlaylistStore
import com.calrovio.music.view.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_play_history.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
    播放历史页面
 */
class PlayHistoryActivity : BaseActivity2() {
    private val playHistoryDao: PlayHistoryDao = DBManager.getInstance().daoSession.playHistoryDao
    private val musicList: MutableList<Music> = mutableListOf()
    private val searchList: MutableList<SearchBean.ListBean> = mutableListOf()
    private var adapter: SingleMusicAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_history)
        initToolbar()
        initList()
    }

    private fun initList() {
        val musics = PlaylistStore.all
        // reverse() works in place, and both lists below are filled afterward, so searchList and
        // musicList share the reversed order index for index.
        musics.reverse()
        searchList.addAll(MusicConverter.musicToSearchBeans(musics))
        musicList.addAll(musics)
        // The adapter holds musicList itself, so the row index from clicks maps directly onto
        // musicList.
        adapter = SingleMusicAdapter(musicList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

        adapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            MusicPlayer.play(i, musicList, musicList[i].albumId)
            adapter?.notifyDataSetChanged()
        }

        ivPlayAll.setOnClickListener {
            MusicPlayHelper.playAll(musicList)
            adapter?.notifyDataSetChanged()
        }
    }


    private fun initToolbar() {
        toolbar.mainTitle = "播放历史"
        toolbar.setLeftTitleClickListener { finish() }
        toolbar.isRightVisible = false
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop so the activity is registered only while visible;
        // being sticky, the latest RefreshEvent is also delivered right away on registering.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode is needed because the adapter may only be notified on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshCurrent(event: RefreshEvent) {
        adapter?.notifyDataSetChanged()
    }
}
