/*
 * Starts playback of a whole list at index 0, passing the first track's album id, or an empty
 * string when it has none.
 */
package com.calrovio.music.util

import android.text.TextUtils
import com.calrovio.music.bean.Music
import com.calrovio.music.player.MusicPlayer

/**
 * 播放音乐
 */
object MusicPlayHelper {

    /**
     * 从第一首开始播放整个列表
     *
     * @param musicList 音乐列表
     */
    fun playAll(musicList: MutableList<Music>) {
        // The list must be non-empty, because indexing 0 on an empty list throws.
        // TextUtils.isEmpty is true for null, so albumId!! is only reached with a non-empty value.
        val albumId = musicList[0].albumId
        MusicPlayer.play(
                0, musicList, if (TextUtils.isEmpty(albumId)) "" else albumId!!)
    }
}
