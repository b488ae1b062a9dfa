/*
 * Lists one entry per singer found in the SDCARD_MUSIC table and opens that singer's playlist on
 * tap. loadSingers must run before setupRecycler: it fills singerList through a raw query and
 * MusicConverter, and the adapter is then built over that same list. Click positions therefore
 * index straight into singerList.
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
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.table.SDCardMusic
import com.calrovio.music.util.MusicConverter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_singer.*

class SingerFragment : Fragment() {
    private lateinit var mSingerAdapter: SingerAdapter

    private val singerList: ArrayList<Music> = ArrayList<Music>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_singer, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadSingers()
        setupRecycler()
    }

    private fun loadSingers() {
        singerList.clear()

        val daoSession = DBManager.getInstance().daoSession
        // SQLite returns one row per distinct SINGER_NAME; the non-grouped columns come from one
        // of that singer's rows.
        val cursor = daoSession.database.rawQuery("select distinct * from SDCARD_MUSIC group by SINGER_NAME", null)
        val singers = ArrayList<SDCardMusic>()
        // A null cursor or an empty result leaves the list empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val music = SDCardMusic()
                // Columns are read by position, so this order must match the table's column
                // layout.
                music.id = cursor.getLong(0)
                music.mid = cursor.getString(1)
                music.title = cursor.getString(2)
                music.albumName = cursor.getString(3)
                music.albumId = cursor.getString(4)
                music.singerName = cursor.getString(5)
                music.singerId = cursor.getString(6)
                music.path = cursor.getString(7)
                music.cover = cursor.getString(8)
                music.trackNumber = cursor.getInt(9)
                music.duration = cursor.getLong(10)
                music.date = cursor.getLong(11)
                music.singerCount = cursor.getInt(12)
                music.albumCount = cursor.getInt(13)

                singers.add(music)
            } while (cursor.moveToNext())
        }
        singerList.addAll(MusicConverter.sdCardToMusic(singers))
    }

    private fun setupRecycler() {
        mSingerAdapter = SingerAdapter(singerList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mSingerAdapter

        mSingerAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Opens the playlist using the clicked entry's artist and coverBig.
                RouteNavigator.navigateToPlaylistByArtist(9,
                        singerList[position].artist,
                        singerList[position].coverBig)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): SingerFragment {
            val args = Bundle()

            val fragment = SingerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
