/*
 * Singleton long-press listener for the search history rows; it always returns false, so the long
 * press is reported as not consumed.
 */
package com.calrovio.music.ui.music.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 历史记录 - 长按事件
 */
internal object HistoryItemLongClick : BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(
            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View,
            position: Int
    ): Boolean {
        return false
    }
}
