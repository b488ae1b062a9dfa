/*
 * Binds each Playlist to a cell of the given layout: its name into tv_name and its cover, loaded
 * from coverUrl with ic_default_cover as placeholder, into iv_cover.
 */
package com.calrovio.music.ui.songlist

import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.bean.Playlist
import com.calrovio.music.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The cells of a category's sheets: cover and name.
 */
class SongListAdapter(layoutResId: Int, data: List<Playlist>) : BaseQuickAdapter<Playlist, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Playlist) {
        helper.setText(R.id.tv_name, item.name)
        ImageLoader.with(mContext).load(item.coverUrl).placeholder(R.drawable.ic_default_cover)
                .into(helper.getView<ImageView>(R.id.iv_cover))
    }
}
