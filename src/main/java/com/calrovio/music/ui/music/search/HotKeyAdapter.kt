/*
 * Binds hot search keywords into a list: each row shows the item's k text in titleTv and reports
 * taps on that text as child clicks to the adapter's listener.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.R
import com.calrovio.music.http.bean.HotKeyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 热门搜索的适配器
 *
 */
class HotKeyAdapter(hotsearchInfo: List<HotKeyBean.ListBean>) :
        BaseQuickAdapter<HotKeyBean.ListBean, BaseViewHolder>(R.layout.item_search_hot, hotsearchInfo) {

    override fun convert(holder: BaseViewHolder, item: HotKeyBean.ListBean) {
        holder.setText(R.id.titleTv, item.k)
        holder.addOnClickListener(R.id.titleTv)
    }

}
