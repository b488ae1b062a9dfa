package com.calrovio.music.event

import com.calrovio.music.bean.Playlist

/**
 * 发布歌单事件
 */
class PlaylistEvent(val position: Int, val playlist: Playlist?)
