/*
 * Binds each Music item to a row of item_local_music_single. Each row shows a playing indicator
 * chosen by the item's mid, the title (with a fallback for missing titles from StringFormatUtils),
 * the artist, an MV icon and a quality icon. All icon logic lives in MusicQualityHelper.
 */
package com.calrovio.music.ui.music.search

import android.widget.ImageView
import android.widget.Space
import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.util.MusicQualityHelper
import com.calrovio.music.util.StringFormatUtils
import com.calrovio.music.player.MusicPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.logger.core.LogUtils

class LocalMusicSearchAdapter(musicList: List<Music>):
    BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_local_music_single,musicList){
    override fun convert(helper: BaseViewHolder, item: Music) {
        val songActionView = helper.getView<ImageView>(R.id.ivPlaying)
        MusicQualityHelper.setPlayingIndicator(songActionView,item.mid)
        helper.setText(R.id.tvName,  StringFormatUtils.getDisplayOrUnknown(item.title))
        helper.setText(R.id.tvSinger, item.artist)
        LogUtils.debug("playingId:${MusicPlayer.getPlayingId()}, mid:${item.mid}")

        // The more button is registered as a child view, so a tap on it reaches the adapter's
        // OnItemChildClickListener rather than the row click listener.
        helper.addOnClickListener(R.id.ivMore)
        val mvActionView = helper.getView<ImageView>(R.id.ivMv)
        MusicQualityHelper.setMvIcon(mvActionView, item.mvId,helper)
        val ivQuality = helper.getView<ImageView>(R.id.ivQuality)
        val space = helper.getView<Space>(R.id.space)
        LogUtils.debug("uri=${item.uri}, existSQ=${item.existSQ}, existHQ=${item.existHQ}")
        // uri must be non-null here, because the !! throws otherwise. The helper uses the uri and
        // the SQ/HQ flags to pick the quality icon and to set the spacer next to it.
        MusicQualityHelper.setQualityIcon(item.uri!!, item.existSQ, item.existHQ, ivQuality, space)
    }

}
