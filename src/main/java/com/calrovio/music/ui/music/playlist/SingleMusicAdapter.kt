/*
 * Binds each Music to an item_local_music_single row: a playing indicator keyed by mid, the title
 * with an unknown-name fallback, the artist, and a quality badge for local files. The badge and
 * its spacer are shown for flac, ape or wav files under a "/storage" path and hidden for other
 * extensions there.
 */
package com.calrovio.music.ui.music.playlist

import android.text.TextUtils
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

class SingleMusicAdapter(musicList: List<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_local_music_single, musicList) {

    override fun convert(helper: BaseViewHolder, item: Music) {
        val playingIndicator = helper.getView<ImageView>(R.id.ivPlaying)
        MusicQualityHelper.setPlayingIndicator(playingIndicator, item.mid)
        helper.setText(R.id.tvName, StringFormatUtils.getDisplayOrUnknown(item.title))
        helper.setText(R.id.tvSinger, item.artist)

        Logger.d("playingId:" + MusicPlayer.getPlayingId() + ", mid:" + item.mid)

        val qualityIcon = helper.getView<ImageView>(R.id.ivQuality)
        val space = helper.getView<Space>(R.id.space)
        val uri = item.uri
        if (uri!!.startsWith("/storage")) {
            if (uri.contains(".")) {
                // Takes the text after the last dot, so "/storage/emulated/0/a.flac" gives "flac".
                // The match is case-sensitive, so "FLAC" hides the badge.
                val substring = uri.substring(uri.lastIndexOf(".") + 1)
                if (TextUtils.equals(substring, "flac") ||
                        TextUtils.equals(substring, "ape") ||
                        TextUtils.equals(substring, "wav")) {
                    qualityIcon.visibility = ImageView.VISIBLE
                    space.visibility = Space.VISIBLE
                    qualityIcon.setImageResource(R.drawable.ic_sq_blue)
                } else {
                    qualityIcon.visibility = ImageView.GONE
                    space.visibility = Space.GONE
                }
            }
        }
    }
}
