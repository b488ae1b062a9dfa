/*
 * Binds each Music to a singer row showing its coverBig as the avatar with a circular placeholder,
 * the artist name, and singerCount followed by "首".
 */
package com.calrovio.music.ui.local

import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.image.ImageLoader
import com.calrovio.music.bean.Music
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SingerAdapter(data: List<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_singer_list, data) {

    override fun convert(helper: BaseViewHolder?, music: Music?) {
        val avatar = helper?.getView<ImageView>(R.id.civ)
        avatar?.let {
            ImageLoader.with(it)
                    .load(music?.coverBig)
                    .placeholder(R.drawable.ic_cover_unknow_circle)
                    .into(it)
        }

        helper?.setText(R.id.tvSingerName, music?.artist)
        // With a null music the count text becomes "null首", because toString is called on a
        // nullable Int.
        helper?.setText(R.id.tvCount, music?.singerCount.toString() + "首")
    }
}
