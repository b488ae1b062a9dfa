/*
 * Binds each downloaded Music to a single-track row. Each row gets a playing indicator, the title,
 * the artist and a quality badge taken from the track's first file. Taps on the more button are
 * exposed as a child click.
 */
package com.calrovio.music.download.ui

import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.MusicQualityHelper
import com.calrovio.music.util.StringFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.logger.core.Logger

/**
 * 已下载
 */
class DownloadMusicAdapter(musicList: List<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_local_music_single, musicList) {

    override fun convert(helper: BaseViewHolder, item: Music) {
        MusicQualityHelper.setPlayingIndicator(helper.getView(R.id.ivPlaying), item.mid)

        helper.setText(R.id.tvName, StringFormatUtils.getDisplayOrUnknown(item.title))
        helper.setText(R.id.tvSinger, item.artist)

        Logger.log("playingId:" + MusicPlayer.getPlayingId() + ", mid:" + item.mid)

        // When file is null, quality is null and setQualityBadge returns without changing the
        // badge.
        val quality = item.file?.get(0)?.quality

        MusicQualityHelper.setQualityBadge(quality, helper.getView(R.id.ivQuality), helper.getView(R.id.space))
        helper.addOnClickListener(R.id.ivMore)
    }
}
