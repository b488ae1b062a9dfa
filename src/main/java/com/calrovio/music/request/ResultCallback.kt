package com.calrovio.music.request

/**
 * What a request hands back on the main thread: its result, or the reason it failed.
 */
interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(msg: String)
}
