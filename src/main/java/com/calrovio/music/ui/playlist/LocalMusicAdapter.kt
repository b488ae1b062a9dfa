/*
 * Binds each local Music entry to a list row, showing a playing indicator, an MV icon, the title
 * with a fallback, the artist and a quality badge, plus a "more" button whose clicks go to the
 * adapter's child-click listener. One adapter-wide flag hides or shows that button on every row.
 * Changing the flag through setHideMoreIcon redraws all rows, so rows that are already bound pick
 * up the new state.
 */
package com.calrovio.music.ui.playlist

import android.view.View
import android.widget.ImageView
import android.widget.Space
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.MusicQualityHelper
import com.calrovio.music.util.StringFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger

class LocalMusicAdapter(musicList: MutableList<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_local_music_single, musicList) {
    override fun convert(helper: BaseViewHolder, item: Music) {
        MusicQualityHelper.setPlayingIndicator(helper.getView<View>(R.id.ivPlaying) as ImageView, item.mid)
        MusicQualityHelper.setMvIcon(helper.getView<View>(R.id.ivMv) as ImageView, item.mvId, helper)
        helper.setText(R.id.tvName, StringFormatUtils.getDisplayOrUnknown(item.title))
        helper.setText(R.id.tvSinger, item.artist)
        Logger.d("playingId:${MusicPlayer.getPlayingId()}, mid:${item.mid}")

        // item.uri is asserted non-null, so a Music without a uri throws as soon as its row binds.
        MusicQualityHelper.setQualityIcon(item.uri!!, item.existSQ, item.existHQ,
            helper.getView<View>(R.id.ivQuality) as ImageView, helper.getView<View>(R.id.space) as Space)

        helper.addOnClickListener(R.id.ivMore)
        val ivMore = helper.getView<ImageView>(R.id.ivMore)
        // Both branches set visibility explicitly because rows are recycled, and a row hidden once
        // would otherwise stay hidden.
        if (hideMoreIcon) {
            ivMore.visibility = View.GONE
        } else {
            ivMore.visibility = View.VISIBLE
        }
    }


    private var hideMoreIcon = false
    fun setHideMoreIcon(value: Boolean) {
        hideMoreIcon = value
        notifyDataSetChanged()
    }

}
