package com.calrovio.music.event

/**
 * 下载歌曲列表发生改变
 */
class DownloadChangedEvent
