/*
 * Renders stored search history entries: each row shows the entry's title, and taps on deleteView
 * and history_search are reported as child clicks that the listener tells apart by view id.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.R
import com.calrovio.music.db.table.SearchHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 搜索History的适配器
 */
class SearchHistoryAdapter(suggestions: List<SearchHistory>) :
        BaseQuickAdapter<SearchHistory, BaseViewHolder>(R.layout.item_search_suggestion,
                suggestions) {

    override fun convert(holder: BaseViewHolder, item: SearchHistory) {
        holder.setText(R.id.item_suggestion_query, item.title)
        holder.addOnClickListener(R.id.deleteView)
        holder.addOnClickListener(R.id.history_search)
    }

}
