/*
 * Declares both sides of the hot-keyword search screen: the presenter loads hot keys and history
 * and saves keywords, and the view receives those lists.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BaseContract
import com.calrovio.music.bean.SearchHistoryBean
import com.calrovio.music.http.bean.HotKeyBean

/**
 * 搜索页Contract 请求处理
 */
interface SearchContract {

    interface SearchPresenterContract : BaseContract.BasePresenterContract {
        fun loadHotKeys()
        fun saveSearchKeyword(query: String)
        fun loadHistory()
    }

    interface SearchView : BaseContract.BaseView {
        fun showHotKeys(list: List<HotKeyBean.ListBean>)
        fun showHistory(list: List<SearchHistoryBean>)
    }
}
