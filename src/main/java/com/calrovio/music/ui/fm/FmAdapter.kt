/*
 * Binds radio stations to grid cells, showing a cover, a title and an animated playing marker on
 * the one selected cell.
 */
package com.calrovio.music.ui.fm

import android.view.View
import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.image.ImageLoader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FmAdapter(data: MutableList<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_fm, data){

    /**
     * The value -1 starts with no cell marked; the setter does not refresh, so the caller must
     * call notifyDataSetChanged after changing it.
     */
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: Music) {
        val ivPlaying = helper.getView<ImageView>(R.id.ivPlaying)
        // Only the cell whose position equals selectedPosition shows the marker, and every other
        // cell hides it; recycled views keep their previous visibility, so both branches are
        // needed.
        if(helper.adapterPosition == selectedPosition){
            ivPlaying.visibility = View.VISIBLE
            Glide.with(ivPlaying).load(R.drawable.gif_item_playing).into(ivPlaying)
        }else {
            ivPlaying.visibility = View.GONE
        }
        ImageLoader.with(mContext).load(item.coverBig).into(helper.getView<ImageView>(R.id.civAvatar))
        helper.setText(R.id.tvTitle, item.title)
    }

    fun setSelectedPosition(position: Int){
        selectedPosition = position
    }
}
