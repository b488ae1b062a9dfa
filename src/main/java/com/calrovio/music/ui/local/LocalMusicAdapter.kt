/*
 * Binds each Music item to one row of the local song list. A row shows a playing indicator keyed
 * by the song's mid, the title and the artist, plus a quality icon chosen from the uri and the
 * existSQ/existHQ flags. The more button is registered as a child click so the fragment's listener
 * receives it.
 */
package com.calrovio.music.ui.local

import com.calrovio.music.R
import com.calrovio.music.bean.Music
import com.calrovio.music.util.MusicQualityHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LocalMusicAdapter(data: List<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_local_music_single, data) {

    /**
     * The uri is asserted non-null, so a Music without one throws while its row is bound.
     */
    override fun convert(helper: BaseViewHolder, item: Music) {
        // 播放状态指示器
        MusicQualityHelper.setPlayingIndicator(
                helper.getView(R.id.ivPlaying),
                item.mid
        )
        
        // 歌名
        helper.setText(R.id.tvName, item.title)
        // 歌手
        helper.setText(R.id.tvSinger, item.artist)
        
        // 音质图标
        MusicQualityHelper.setQualityIcon(
                item.uri!!,
                item.existSQ, item.existHQ,
                helper.getView(R.id.ivQuality),
                helper.getView(R.id.space)
        )
        
        // 更多按钮点击
        helper.addOnClickListener(R.id.ivMore)
    }
}
