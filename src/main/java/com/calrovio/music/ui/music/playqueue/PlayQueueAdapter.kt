/*
 * Fills each item_play_queue row from a Music: the title, an artist/album line, a marker for the
 * song MusicPlayer is playing, a source badge, the cover, and child-click hooks for download and
 * love. The marker and badge visibility are set in both branches because rows are recycled.
 */
package com.calrovio.music.ui.music.playqueue

import android.view.View
import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.image.ImageLoader
import com.calrovio.music.util.StringFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlayQueueAdapter(musicList : MutableList<Music>, private var showCover : Boolean) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_play_queue, musicList) {

    override fun convert(holder: BaseViewHolder, item: Music) {

        holder.setText(R.id.tv_title, StringFormatUtils.getDisplayOrUnknown(item.title))
        holder.setText(R.id.tv_artist, StringFormatUtils.joinWithSeparator(item.artist, item.album))

        // Compares mids, so the marker follows the player only when this row is bound again.
        if (MusicPlayer.getPlayingMid() == item.mid) {
            holder.getView<View>(R.id.v_playing).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.v_playing).visibility = View.GONE
        }

        // Local songs hide the badge; every other type shows it, and only baidu, netease, tencent
        // and xiami set an icon here.
        when (item.type) {
            "local" -> {
                holder.getView<View>(R.id.iv_resource).visibility = View.GONE
            }
            else -> {
                holder.getView<View>(R.id.iv_resource).visibility = View.VISIBLE
                when (item.type) {
                    "baidu" -> {
                        holder.setImageResource(R.id.iv_resource, R.drawable.ic_songbook_baidu)
                    }
                    "netease" -> {
                        holder.setImageResource(R.id.iv_resource, R.drawable.ic_songbook_netease)
                    }
                    "tencent" -> {
                        holder.setImageResource(R.id.iv_resource, R.drawable.ic_songbook_tencent)
                    }
                    "xiami" -> {
                        holder.setImageResource(R.id.iv_resource, R.drawable.ic_songbook_xiami)
                    }
                }
            }
        }


        // A cover load is started only when the song has a coverUri.
        if (item.coverUri != null) {
            ImageLoader.loadImage(mContext, item.coverUri, holder.getView<ImageView>(R.id.iv_cover))
        }

        // Registers these views as child clicks, so taps go to the adapter's child-click listener
        // rather than the row click.
        holder.addOnClickListener(R.id.iv_download)
        holder.addOnClickListener(R.id.iv_love)
    }

}
