/*
 * Presenter for the search screen. It loads hot keywords from the server, and reads and writes
 * search history through MusicRecordManager. Both the network call and the history read run off
 * the main thread, and their results reach the view on the UI thread. view?. skips delivery when
 * no view is attached.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BasePresenter
import com.calrovio.music.data.db.MusicRecordManager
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
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SearchPresenter : BasePresenter<SearchContract.SearchView>(), SearchContract.SearchPresenterContract{
    /**
     * Sends the method name, the user's token2 and the "source" value from the "settings"
     * preferences. The response goes through HttpResultFunc, which runs before onNext.
     */
    override fun loadHotKeys() {
        HttpUtils.getInstance().retrofit
            .create(SongApi::class.java)
            .getHotWords("Song.GetHotKey",UserUtils.getInstance().token2,SPUtils.getInstance("settings").getString("source"))
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(o: Any) {
                    handleHotKeys(o as HotKeyBean)
                }
                // Keeps at most ten keywords: 25 entries give subList(0, 10), 3 give all 3, and an
                // empty list gives an empty one.
                fun handleHotKeys(t: HotKeyBean) {
                    // at most the first 10 hot keys
                    view?.showHotKeys(t.list.subList(0, minOf(10, t.list.size)))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                // Errors are only logged, so the view gets no call and the hot-keyword area stays
                // as it was.
                override fun onError(e: Throwable) {
                    LogUtils.error(e.toString())
                }
            })

    }

    /**
     * Runs on the calling thread, unlike the history read, which is moved off the main thread.
     */
    override fun saveSearchKeyword(query: String) {
      MusicRecordManager.saveHistory(query)
    }

    override fun loadHistory() {
        doAsync{
            val list=MusicRecordManager.getHistory()
            uiThread {
                view?.showHistory(list)
            }
        }
    }


}
