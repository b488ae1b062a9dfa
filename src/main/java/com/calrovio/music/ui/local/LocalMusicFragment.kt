/*
 * Shows every song stored in the SDCardMusic table as a list and routes its actions. setupList
 * loads the table, converts the rows to Music into mData and gives that same list to
 * LocalMusicAdapter, so every change to mData must be followed by notifyDataSetChanged. Row taps
 * start playback, and the more button opens LocalOptionDialog, which calls back onSingerInfo,
 * onAlbumInfo or onDelete with the row position. EventBus events redraw the rows or replace the
 * list while the fragment is registered, from onActivityCreated to onDestroy.
 */
package com.calrovio.music.ui.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.StoragePaths
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SDCardMusicDao
import com.calrovio.music.db.gen.SingerDao
import com.calrovio.music.event.MusicDeletedEvent
import com.calrovio.music.event.RefreshEvent
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.ui.download.LocalOptionDialog
import com.calrovio.music.util.MediaScanner
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.MusicPlayHelper
import com.calrovio.music.view.DividerItemDecoration
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.File
import kotlinx.android.synthetic.main.fragment_single_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocalMusicFragment : Fragment(), LocalOptionDialog.Listener {
    /**
     * Initialized in setupList and built over mData itself rather than a copy.
     */
    private lateinit var mSingleAdapter: LocalMusicAdapter

    private val singerDao: SingerDao = DBManager.getInstance().daoSession.singerDao
    private val mSDCardMusicDao: SDCardMusicDao = DBManager.getInstance().daoSession.sdCardMusicDao
    /**
     * Backing list shared with the adapter; positions from clicks and from the dialog callbacks
     * index into it.
     */
    private val mData: ArrayList<Music> = ArrayList<Music>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_new, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        setupList()
    }

    private fun setupList() {
        // Cleared first so a repeated call does not duplicate rows.
        mData.clear()
        val all = mSDCardMusicDao.loadAll()
        mData.addAll(MusicConverter.sdCardToMusic(all))

        mSingleAdapter = LocalMusicAdapter(mData)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mSingleAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))

        mSingleAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Passes the whole list and the tapped position so playback starts at that song;
                // all rows are then redrawn so each playing indicator is recomputed in convert.
                MusicPlayer.play(position, mData, mData[position].albumId)
                mSingleAdapter.notifyDataSetChanged()
            }
        })
        mSingleAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (view.id == R.id.ivMore) {
                    // Songs without a mid get no dialog; title and artist are asserted non-null
                    // and throw if missing.
                    val mid = mData[position].mid ?: return

                    val title = mData[position].title!!
                    val artist = mData[position].artist!!
                    // The position travels with the dialog and comes back in the Listener
                    // callbacks below.
                    LocalOptionDialog.newInstance(mid, title, artist, position, this@LocalMusicFragment)
                            .show(activity?.supportFragmentManager!!)
                }
            }
        })

        // 顶部功能栏
        ivPlayAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Rows are redrawn after playback starts so the playing indicator follows the new
                // song.
                MusicPlayHelper.playAll(mData)
                mSingleAdapter.notifyDataSetChanged()
            }
        })

        ivMultiSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RouteNavigator.navigateToMultiSelect(mData)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky subscription: a RefreshEvent posted earlier is delivered on registration as well as
     * new ones, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshCurrent(event: RefreshEvent) {
        mSingleAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeleteMusic(event: MusicDeletedEvent) {
        // Replaces the contents in place, because the adapter holds this same list object.
        mData.clear()
        mData.addAll(event.musics)
        mSingleAdapter.notifyDataSetChanged()
    }

    override fun onSingerInfo(position: Int) {
        val music = mData[position]

        // Exact match on the track's artist name; when several singers match, the first result is
        // used.
        val singers = singerDao.queryBuilder().where(SingerDao.Properties.Singername.eq(music.artist)).list()
        if (singers.size > 0) {
            val singername = singers[0].singername
            val singer_pic = singers[0].singer_pic
            val country = singers[0].country
            RouteNavigator.navigateToPlaylistWithDesc(17, singername, singer_pic, country)
        } else {
            // No stored singer: falls back to the track's own artist and cover, with an empty
            // country.
            RouteNavigator.navigateToPlaylistWithDesc(17, music.artist, music.coverBig, "")
        }
    }

    override fun onAlbumInfo(position: Int) {
        val music = mData[position]
        RouteNavigator.navigateToPlaylistBySource(8, music.albumId, music.artist, music.coverBig, music.album, music.type)
    }

    /**
     * Deletes every table row whose mid equals the tapped song's mid, together with the file at
     * each row's path; when nothing matches, the list and files are left unchanged.
     */
    override fun onDelete(position: Int) {
        // 从 GreenDao 数据库中删除
        val sdCardMusicList = mSDCardMusicDao.queryBuilder().where(SDCardMusicDao.Properties.Mid.eq(mData[position].mid)).list()
        if (sdCardMusicList.size > 0) {
            sdCardMusicList.forEach { item ->
                FileUtils.delete(item.path)
            }

            // Files go first, then all matched rows are removed in a single transaction.
            mSDCardMusicDao.deleteInTx(sdCardMusicList)

            // Only the tapped entry leaves mData, even if several table rows shared its mid.
            mData.removeAt(position)
            mSingleAdapter.notifyDataSetChanged()
            // Rescans the StoragePaths.MUSIC directory so the removal is picked up by the media
            // scanner.
            MediaScanner.getInstance(context).scan(File(StoragePaths.MUSIC))

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): LocalMusicFragment {
            val args = Bundle()

            val fragment = LocalMusicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
