/*
 * Lists the tracks returned by LocalMusicRepository in reverse order, plays them from a tapped row
 * or the play-all button, and opens an options sheet for a row. The sheet's delete, singer and
 * album actions come back through LocalOptionDialog.Listener as positions into musicList, the one
 * list shared by the adapter, the click handlers and these callbacks. EventBus delivers events
 * only between onStart and onStop: a finished-downloads event reloads the list, and a refresh
 * event only redraws the rows. setupRecyclerView must run before reloadData, which uses the
 * lateinit adapter.
 */
package com.calrovio.music.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.StoragePaths
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.LocalFileDao
import com.calrovio.music.db.gen.LocalMusicDao
import com.calrovio.music.db.gen.SingerDao
import com.calrovio.music.download.ui.DownloadMusicAdapter
import com.calrovio.music.event.AllTasksFinishedEvent
import com.calrovio.music.event.RefreshEvent
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.LocalMusicRepository
import com.calrovio.music.util.MediaScanner
import com.calrovio.music.util.MusicPlayHelper
import com.calrovio.music.view.DividerItemDecoration
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class DownloadedFragment2 : Fragment(), LocalOptionDialog.Listener {

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    companion object Factory {
        fun create(): DownloadedFragment2 {
            val args = Bundle()
            val fragment = DownloadedFragment2()
            fragment.setArguments(args)
            return fragment
        }
    }


    private lateinit var adapter: DownloadMusicAdapter
    private val localMusicDao: LocalMusicDao
    private val localFileDao: LocalFileDao
    private val singerDao: SingerDao
    /**
     * reloadData refills this list in place, so the adapter and every position-based handler keep
     * pointing at the same instance.
     */
    private val musicList = mutableListOf<Music>()

    /**
     * The DAOs come from the shared DBManager when the fragment is constructed, so they are ready
     * before any view exists.
     */
    init {
        val dbManager = DBManager.getInstance()
        localMusicDao = dbManager.daoSession.localMusicDao
        localFileDao = dbManager.daoSession.localFileDao
        singerDao = dbManager.daoSession.singerDao
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_downloaded, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        reloadData()
    }

    private fun setupRecyclerView() {
        adapter = DownloadMusicAdapter(musicList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DownloadedFragment2.adapter
            addItemDecoration(DividerItemDecoration(this@DownloadedFragment2.context, LinearLayoutManager.VERTICAL))
        }
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Playback starts at the tapped index and covers the whole list, then every row is
                // redrawn to reflect the new playback state.
                MusicPlayer.play(position, musicList, "0")
                adapter.notifyDataSetChanged()
            }
        })
        requireView().findViewById<ImageView>(R.id.ivPlayAll).setOnClickListener { _ ->
            MusicPlayHelper.playAll(musicList)
            adapter.notifyDataSetChanged()
        }
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view.id == R.id.ivMore) {
                    // Rows without a mid get no options sheet, because the sheet needs a non-null
                    // mid and delete matches rows by mid.
                    if (musicList[position].mid == null) {
                        return
                    }
                    // The fragment passes itself as the listener, so the sheet's buttons call
                    // onDelete, onSingerInfo or onAlbumInfo here with this same position.
                    LocalOptionDialog.newInstance(musicList[position].mid!!, musicList[position].title!!, musicList[position].artist!!, position, this@DownloadedFragment2)
                            .show(activity?.supportFragmentManager!!)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the subscription is sticky, registering in onStart immediately redelivers the last
     * posted AllTasksFinishedEvent, so the list is reloaded each time the fragment starts after
     * any such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshDownload(event: AllTasksFinishedEvent) {
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshCurrent(event: RefreshEvent) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Takes the repository's order and reverses it, so A, B, C is shown as C, B, A, and then gives
     * the adapter the same list instance.
     */
    private fun reloadData() {
        musicList.clear()
        musicList.addAll(LocalMusicRepository.getAll())
        musicList.reverse()
        adapter.setNewData(musicList)
    }

    /**
     * Looks up the singer by exact name match on the track's artist and uses the first match's
     * name, picture and country. If nothing matches, it falls back to the track's own artist and
     * large cover, with an empty country.
     */
    override fun onSingerInfo(position: Int) {
        val music = musicList[position]
        val singers = singerDao.queryBuilder().where(SingerDao.Properties.Singername.eq(music.artist)).list()
        if (singers.size > 0) {
            RouteNavigator.navigateToPlaylistWithDesc(
                    17,
                    singers[0].singername,
                    singers[0].singer_pic,
                    singers[0].country)
        } else {
            RouteNavigator.navigateToPlaylistWithDesc(
                    17,
                    music.artist,
                    music.coverBig,
                    "")
        }
    }

    /**
     * Opens the album page using only fields already stored on the track; nothing is read from the
     * database here.
     */
    override fun onAlbumInfo(position: Int) {
        val music = musicList[position]
        RouteNavigator.navigateToPlaylistBySource(8,
                music.albumId,
                music.artist,
                music.coverBig,
                music.album,
                music.type)
    }

    /**
     * Every LocalMusic row sharing the track's mid is removed: the file at its local path, then
     * its LocalFile rows, then all of the LocalMusic rows in one transaction. When no row matches,
     * nothing changes, including the list on screen.
     */
    override fun onDelete(position: Int) {
        val delLocalMusics = localMusicDao.queryBuilder().where(LocalMusicDao.Properties.Mid.eq(musicList[position].mid)).list()
        if (delLocalMusics.size > 0) {
            for (music in delLocalMusics) {
                FileUtils.delete(music.localPath)
                val delFiles = localFileDao.queryBuilder().where(LocalFileDao.Properties.Mid.eq(music.mid)).list()
                localFileDao.deleteInTx(delFiles)
            }
            localMusicDao.deleteInTx(delLocalMusics)
            musicList.removeAt(position)
            adapter.notifyDataSetChanged()
            // The music folder is rescanned so the media store drops the deleted files.
            MediaScanner.getInstance(context)
                    .scan(File(StoragePaths.MUSIC))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
