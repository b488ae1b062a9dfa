/*
 * Shows the local albums as a vertical list and opens an album's detail page when one is tapped.
 * The list is built on the main thread straight from the SDCARD_MUSIC table, with one row per
 * album name, converted to Music and handed to LocalAlbumAdapter. The adapter and the click
 * handler read the same albums list.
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
import kotlinx.android.synthetic.main.fragment_album_new.*

class AlbumFragment2 : Fragment() {

    // This fragment owns the list and shares it with the adapter, so clearing or filling it
    // changes what the list shows.
    private val albums = mutableListOf<Music>()
    private lateinit var albumAdapter : LocalAlbumAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_album_new, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading runs before the adapter is built, so the adapter starts with the full list and
        // needs no refresh.
        loadAlbums()
        setupRecycler()
    }

    private fun loadAlbums(){
        albums.clear()
        val daoSession = DBManager.getInstance().daoSession
        // Grouping by ALBUM_NAME yields one row per album, taking the column values from one of
        // that album's songs.
        val cursor = daoSession.database.rawQuery("select distinct * from SDCARD_MUSIC group by ALBUM_NAME", null)
        val sdCardMusics = mutableListOf<SDCardMusic>()
        if(cursor != null && cursor.moveToFirst()){
            do{
                val sdCardMusic = SDCardMusic()
                // Columns are read by index, so positions 0 to 13 must match the table's column
                // order; a reordered table would fill the wrong fields.
                sdCardMusic.id = cursor.getLong(0)
                sdCardMusic.mid = cursor.getString(1)
                sdCardMusic.title = cursor.getString(2)
                sdCardMusic.albumName = cursor.getString(3)
                sdCardMusic.albumId = cursor.getString(4)
                sdCardMusic.singerName = cursor.getString(5)
                sdCardMusic.singerId = cursor.getString(6)
                sdCardMusic.path = cursor.getString(7)
                sdCardMusic.cover = cursor.getString(8)
                sdCardMusic.trackNumber = cursor.getInt(9)
                sdCardMusic.duration = cursor.getLong(10)
                sdCardMusic.date = cursor.getLong(11)
                sdCardMusic.singerCount = cursor.getInt(12)
                sdCardMusic.albumCount = cursor.getInt(13)
                sdCardMusics.add(sdCardMusic)
            } while (cursor.moveToNext())
        }
        // The cursor is closed whether or not it had rows.
        cursor?.close()
        albums.addAll(MusicConverter.sdCardToMusic(sdCardMusics))
    }

    private fun setupRecycler(){
        albumAdapter = LocalAlbumAdapter(albums)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = albumAdapter
        albumAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Opens the detail page with the tapped album's artist, album name and cover.
                RouteNavigator.navigateToAlbumDetail(10, albums[position].artist, albums[position].album, albums[position].coverBig)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AlbumFragment2 {
            val args = Bundle()
            val fragment = AlbumFragment2()
            fragment.arguments = args
            return fragment
        }
    }
}
