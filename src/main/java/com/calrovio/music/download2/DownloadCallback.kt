package com.calrovio.music.download2

/**
 * What a download reports: its progress (percent and total bytes), then the file or the failure.
 * Progress may come off the main thread.
 */
abstract class DownloadCallback<T> {
    abstract fun onSuccess(file: T?)

    abstract fun onProgress(progress: Int, total: Long)

    abstract fun onFailure(e: Throwable)
}
