/*
 * Fetches hot search keywords from the server and hands at most ten of them to the listener passed
 * in at construction. requestHotKeys builds the SongApi call, runs it on the IO scheduler and
 * delivers results on the Android main thread, so the listener is called on the UI thread. Each
 * result goes through HttpResultFunc before reaching onNext.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.HotKeyBean
import com.calrovio.music.util.UserUtils
import com.blankj.utilcode.util.SPUtils
import com.logger.core.LogUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 具体实现
 */
class HotKeyModelImpl( private val mListener: HotKeyContract.HotKeyModelContract.OnHotKeyListener) : HotKeyContract.HotKeyModelContract {

    /**
     * The request sends the method name, the user's token2 and the "source" value stored in the
     * "settings" preferences.
     */
    fun requestHotKeys(){
        HttpUtils.getInstance().retrofit
            .create(SongApi::class.java)
            .getHotWords(
                "Song.GetHotKey",
                UserUtils.getInstance().token2,
                SPUtils.getInstance("settings").getString(
                    "source"))
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(o: Any) {
                    handleHotKeys(o as HotKeyBean)
                }
                // Trims the list by count: 25 entries give subList(0, 10), 4 entries give all 4,
                // and an empty list gives an empty one.
                fun handleHotKeys(t: HotKeyBean) {
                    // at most the first 10 hot keys
                    mListener.onHotKeysLoaded(t.list.subList(0, minOf(10, t.list.size)))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                // Failures are only logged, so the listener gets no call when the request fails.
                override fun onError(e: Throwable) {
                    LogUtils.error(e.toString())
                }
            })

    }

}
