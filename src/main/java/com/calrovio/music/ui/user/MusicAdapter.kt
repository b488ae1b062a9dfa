/*
 * Binds each Music row: a playing indicator keyed by the song's mid, the title with a fallback for
 * missing values, the artist, and a quality icon chosen from the song's uri and its SQ and HQ
 * flags. It also registers the more button so that its clicks reach the adapter's child click
 * listener.
 */
package com.calrovio.music.ui.user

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

class MusicAdapter(musicList: MutableList<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_local_music_single, musicList) {

    override fun convert(helper: BaseViewHolder, item: Music) {
        // 添加播放状态指示器
        val playingIndicator = helper.getView<View>(R.id.ivPlaying) as ImageView
        MusicQualityHelper.setPlayingIndicator(playingIndicator, item.getMid())
        helper.setText(R.id.tvName, StringFormatUtils.getDisplayOrUnknown(item.getTitle()))
        helper.setText(R.id.tvSinger, item.getArtist())
        // Logs the player's current id next to the row's mid on every bind, so each
        // notifyDataSetChanged logs once per visible row.
        Logger.d("playingId:"+ MusicPlayer.getPlayingId() + ", mid:" + item.getMid())
        // The uri is required; a Music with a null uri throws here and the row cannot be bound.
        val uri: String = item.getUri()!!
        val existSQ: Int = item.getExistSQ()
        val existHQ: Int = item.getExistHQ()
        val qualityImage = helper.getView<View>(R.id.ivQuality) as ImageView
        val space = helper.getView<View>(R.id.space) as Space
        MusicQualityHelper.setQualityIcon(uri, existSQ, existHQ, qualityImage, space)

        // 监听更多按钮
        helper.addOnClickListener(R.id.ivMore)
    }

}
