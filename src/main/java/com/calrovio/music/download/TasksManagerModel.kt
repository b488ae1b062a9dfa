package com.calrovio.music.download

/**
 * One download task as DownloadRepository keeps it: the FileDownloader id and what the task was
 * created with.
 */
class TasksManagerModel(val tid: Int, val url: String?, val name: String?, val fileName: String?, val path: String)
