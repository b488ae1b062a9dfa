/*
 * Presenter for local search. It searches stored records and loads history through
 * MusicRecordManager on a background thread with Anko doAsync, then passes the results to the view
 * on the UI thread.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BasePresenter
import com.calrovio.music.data.db.MusicRecordManager
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SearchPresenterImpl:BasePresenter<LocalSearchContract.LocalSearchView>(),
    LocalSearchContract.LocalSearchPresenterContract,LocalSearchContract.LocalSearchModelContract.OnLocalSearchListener{
    private val model = HotKeyModel(this)

    override fun searchSongs(key: String) {
        doAsync {
            val list=MusicRecordManager.searchRecords(key)
            uiThread {
                view?.showSongs(list)
            }
        }
    }

    override fun loadSearchHistory() {

        doAsync {
            val list=MusicRecordManager.getHistory()
            uiThread {
                view?.showHistory(list)
            }
        }


    }

    /**
     * Writes directly on the caller's thread, with no doAsync.
     */
    override fun saveSearchHistory(query: String) {
        MusicRecordManager.saveHistory(query)
       }
}
