/*
 * Binds each Artist to an item_artist row: the name goes into the text view, and the picture URL
 * is loaded into the cover image through ImageLoader.
 */
package com.calrovio.music.ui.music.discover

import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.bean.Artist
import com.calrovio.music.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The music hall's top singers: picture and name.
 */
class ArtistAdapter(data: List<Artist>) : BaseQuickAdapter<Artist, BaseViewHolder>(R.layout.item_artist, data) {
    override fun convert(helper: BaseViewHolder, item: Artist) {
        // Rows are reused, so both the name and the image are set on every bind.
        helper.setText(R.id.tv_artist, item.name)
        ImageLoader.with(mContext).load(item.picUrl).into(helper.getView<ImageView>(R.id.iv_cover))
    }
}
