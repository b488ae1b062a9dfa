/*
 * Binds each Music row of the multi-select list: title and artist text, the quality badge through
 * MusicQualityHelper, and a check icon chosen from the item's isSelect flag, which
 * MultiSelectActivity flips before asking for a redraw.
 */
package com.calrovio.music.ui.multi

import android.widget.ImageView
import android.widget.Space
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.util.MusicQualityHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MultiSelectAdapter(data: List<Music>)
    : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_multi_select, data) {

    override fun convert(helper: BaseViewHolder, item: Music) {
        helper.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvSinger, item.getArtist())
        val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
        val ivSq = helper.getView<ImageView>(R.id.ivQuality)
        val space = helper.getView<Space>(R.id.space)
        // getUri() is forced non-null here, so every item in the list needs a uri.
        MusicQualityHelper.setQualityIcon(item.getUri()!!, item.existSQ, item.existHQ, ivSq, space)
        // One of the two icons is set on every bind, so a recycled view never keeps the previous
        // row's check state.
        if (item.isSelect) {
            ivSelect.setImageResource(R.drawable.ic_multi_select_yes)
        } else {
            ivSelect.setImageResource(R.drawable.ic_multi_select_no)
        }

    }
}
