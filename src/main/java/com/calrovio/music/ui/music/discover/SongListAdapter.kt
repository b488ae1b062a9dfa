/*
 * Binds a sectioned list in which BaseSectionQuickAdapter decides, item by item, whether to draw a
 * header or a row. Headers are drawn through convertHead with sectionHeadResId, and rows through
 * convert with layoutResId. A row reads its sheet from item.t.
 */
package com.calrovio.music.ui.music.discover

import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.bean.SongListSection
import com.calrovio.music.image.ImageLoader
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The music hall's sections: each category's header with its "more" button, then its song lists.
 */
class SongListAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<SongListSection>) :
        BaseSectionQuickAdapter<SongListSection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {
    override fun convertHead(helper: BaseViewHolder, item: SongListSection) {
        helper.setText(R.id.tv_header, item.header)
        // Registers ll_more for child clicks, so a tap on "more" reaches the adapter's item-child
        // click listener with the header's position.
        helper.addOnClickListener(R.id.ll_more)
    }

    override fun convert(helper: BaseViewHolder, item: SongListSection) {
        helper.setText(R.id.tv_name, item.t.sheetname)
        // The default cover stays visible until the sheet's avatar has loaded.
        ImageLoader.with(mContext).load(item.t.avatar).placeholder(R.drawable.ic_default_cover)
                .into(helper.getView<ImageView>(R.id.iv_cover))
    }
}
