/*
 * Singleton item click listener for the search history list in SearchNewActivity; its handler ends
 * without acting on the tap.
 */
package com.calrovio.music.ui.music.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 历史记录 - 点击事件
 */
internal object HistoryItemClick : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View,
            position: Int
    ) {
    }
}
