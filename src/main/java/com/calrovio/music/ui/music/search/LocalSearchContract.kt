package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BaseContract
import com.calrovio.music.bean.Music

/**
 * Search among the downloaded songs and the saved search history (SearchPresenterImpl). Its view
 * is the search screen's SearchContract3.View2, which shows the songs as search results.
 */
interface LocalSearchContract {

    interface LocalSearchView : SearchContract3.View2 {
        fun showSongs(list: List<Music>) = showSearchResult(list)
    }

    interface LocalSearchPresenterContract : BaseContract.BasePresenterContract {
        fun searchSongs(key: String)
        fun loadSearchHistory()
        fun saveSearchHistory(query: String)
    }

    interface LocalSearchModelContract {
        interface OnLocalSearchListener
    }
}
