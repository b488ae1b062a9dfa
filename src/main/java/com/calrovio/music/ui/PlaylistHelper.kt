package com.calrovio.music.ui

import androidx.appcompat.app.AppCompatActivity
import com.calrovio.music.bean.Music
import com.calrovio.music.ui.music.dialog.AddToPlaylistDialog

/**
 * Adds a song to the user's playlists, chosen in AddToPlaylistDialog.
 */
object PlaylistHelper {
    fun addToPlaylist(activity: AppCompatActivity, music: Music?) {
        if (music == null) return
        AddToPlaylistDialog.newInstance(music).show(activity.supportFragmentManager, "ADD_PLAYLIST")
    }
}
