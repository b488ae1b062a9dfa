/*
 * Singleton item click listener for the hot word grid; searches start from the titleTv child-click
 * handler in SearchNewActivity.showHotKeys instead.
 */
package com.calrovio.music.ui.music.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 发现热词 - 点击事件
 */
internal object HotWordItemClick : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
    }
}
