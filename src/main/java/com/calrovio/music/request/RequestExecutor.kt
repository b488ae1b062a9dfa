package com.calrovio.music.request

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request off the main thread and delivers its first result, or its failure, on the main
 * thread.
 */
object RequestExecutor {
    fun <T> request(request: Observable<T>, callback: ResultCallback<T>) {
        request.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onSuccess(it) }, { callback.onFailure(it.message ?: it.toString()) })
    }
}
