package com.calrovio.music.ui.music.playqueue

import androidx.constraintlayout.widget.ConstraintLayout
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.PlayingIconHelper
import com.calrovio.music.util.StringFormatUtils
import com.chad.library.a.a.b_2
import com.chad.library.adapter.base.BaseViewHolder

class QueueAdapter(musicList: MutableList<Music>) : b_2<Music, BaseViewHolder>(R.layout.item_queue, musicList) {

    override fun a(holder: BaseViewHolder, item: Music) {
        holder.a(R.id.tv_title, StringFormatUtils.getDisplayOrUnknown(item.title))
        // Plain string concatenation, so a null artist shows as "-null".
        holder.a(R.id.tv_artist, "-" + item.artist)

        PlayingIconHelper.updatePlayingIcon(holder.b(R.id.iv_playing), item.mid)

        // highlight the row of the song that is playing now
        if (MusicPlayer.getPlayingMid() == item.mid) {
            // Both branches set a color, so the background never depends on the one set by an
            // earlier bind.
            holder.b<ConstraintLayout>(R.id.container).setBackgroundColor(k.resources.getColor(R.color.white))
        } else {
            holder.b<ConstraintLayout>(R.id.container).setBackgroundColor(k.resources.getColor(R.color.window_background))
        }

        holder.a(R.id.iv_delete)
    }
}
