/*
 * Turns a tap on a lyric line into a seek to that line's time, resuming playback if paused.
 */
package com.calrovio.music.ui.lock

import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.view.LyricView

object LyricClickListener : LyricView.OnPlayerClickListener {
    override fun onPlayerClicked(progress: Long, content: String) {
        MusicPlayer.seekTo(progress.toInt())
        if (!MusicPlayer.isPlaying()) {
            MusicPlayer.togglePlayPause()
        }
    }
}
