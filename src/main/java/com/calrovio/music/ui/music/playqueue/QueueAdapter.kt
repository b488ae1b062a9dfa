/*
 * Binds each Music to an item_queue row with its title, a dash-prefixed artist, a playing
 * indicator and a delete hook, and tints the row of the song MusicPlayer is playing.
 */
package com.calrovio.music.ui.music.playqueue

import androidx.constraintlayout.widget.ConstraintLayout
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.MusicQualityHelper
import com.calrovio.music.util.StringFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class QueueAdapter(musicList: MutableList<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_queue, musicList) {

    override fun convert(holder: BaseViewHolder, item: Music) {
        holder.setText(R.id.tv_title, StringFormatUtils.getDisplayOrUnknown(item.title))
        holder.setText(R.id.tv_artist, "-" + item.artist)

        // The helper gets the indicator view and the row's mid and decides the indicator state
        // itself.
        MusicQualityHelper.setPlayingIndicator(holder.getView(R.id.iv_playing), item.mid)

        // highlight the row of the song that is playing now
        if (MusicPlayer.getPlayingMid() == item.mid) {
            holder.getView<ConstraintLayout>(R.id.container).setBackgroundColor(mContext.resources.getColor(R.color.white))
        } else {
            // Other rows are reset to window_background, since a recycled row may still carry the
            // white highlight.
            holder.getView<ConstraintLayout>(R.id.container).setBackgroundColor(mContext.resources.getColor(R.color.window_background))
        }

        // Delete taps reach the adapter's child-click listener.
        holder.addOnClickListener(R.id.iv_delete)
    }
}
