/*
 * Binds playlists as checkable rows and keeps the user's picks in the public selectedPlaylists
 * map.
 */
package com.calrovio.music.ui.music.playlist

import android.widget.CheckBox
import com.calrovio.music.R
import com.calrovio.music.bean.Playlist
import com.calrovio.music.util.StringFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlaylistSelectAdapter(list: MutableList<Playlist>) :
        BaseQuickAdapter<Playlist, BaseViewHolder>(R.layout.item_playlist_edit, list) {

    /**
     * Keyed by pid as a string, so two rows with the same pid share one selection entry.
     */
    val selectedPlaylists = mutableMapOf<String, Playlist>() // 已选歌单

    override fun convert(holder: BaseViewHolder, item: Playlist) {

        holder.setText(R.id.tv_name, StringFormatUtils.getDisplayOrUnknown(item.name))

        // 设置复选框
        val cb = holder.getView<CheckBox>(R.id.cb_playlist)
        // The checked state is read from the map on every bind and never stored on the view, so
        // recycled rows show the right state.
        cb.isChecked = selectedPlaylists.containsKey(item.pid.toString())

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // 点击后加入到已选中或从已选中移除
            if (selectedPlaylists.containsKey(item.pid.toString())) {
                selectedPlaylists.remove(item.pid.toString())
            } else {
                selectedPlaylists[item.pid.toString()] = item
            }
            // Rebinding the row runs convert again, which refreshes the checkbox from the updated
            // map.
            notifyItemChanged(holder.adapterPosition)
        }

    }
}
