/*
 * Binds one local album per row, showing its cover with a placeholder, its name, and its song
 * count followed by a fixed suffix.
 */
package com.calrovio.music.ui.local

import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LocalAlbumAdapter(data: MutableList<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_album_list, data) {

    override fun convert(helper: BaseViewHolder?, item: Music?) {
        val ivAlbum = helper?.getView<ImageView>(R.id.ivAlbum)
        ivAlbum?.let {
            ImageLoader.with(it)
                    .load(item?.coverBig)
                    .placeholder(R.drawable.ic_cover_unknow_rect)
                    .into(it)
        }
        helper?.setText(R.id.tvName, item?.album)
        // albumCount is the count of songs with the same album name, as written by
        // LocalMusicActivity's background pass.
        helper?.setText(R.id.tvCount, item?.albumCount.toString() + "首")
    }

}
