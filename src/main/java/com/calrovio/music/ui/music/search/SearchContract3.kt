/*
 * Groups search contracts: View2 receives history and song results, Navigator adds nothing to the
 * base presenter contract, and Presenter holds only an empty Callback.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BaseContract
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.SearchHistoryBean

/**
 * 搜索页Contract 请求处理
 */
interface SearchContract3 {

    interface Presenter {
        interface Callback
    }

    interface Navigator : BaseContract.BasePresenterContract {

    }

    interface View2 : BaseContract.BaseView {
        fun showHistory(list: List<SearchHistoryBean>)
        fun showSearchResult(list: List<Music>)
    }
}
