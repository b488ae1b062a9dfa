/*
 * Binds each Playlist to an item_playlist row, showing its name, song count and cover, and sets a
 * click that opens that playlist. The playlist named 默认收藏 is handled apart in both steps: it gets
 * a fixed local drawable instead of its coverUrl, and it opens through navigateToPlaylistBasic
 * rather than the menu route.
 */
package com.calrovio.music.ui.music.playlist

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.image.ImageLoader
import com.calrovio.music.bean.Playlist
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlaylistAdapter(playlists: List<Playlist>) : BaseQuickAdapter<Playlist, BaseViewHolder>(R.layout.item_playlist, playlists) {

    override fun convert(helper: BaseViewHolder, playlist: Playlist) {
        helper.setText(R.id.tv_name, playlist.name)
        val view = helper.getView<ImageView>(R.id.iv_cover)
        // TextUtils.equals compares the exact text, so a null name or any other name takes the
        // else branch and loads coverUrl with the default-cover placeholder.
        if (TextUtils.equals(playlist.name, "默认收藏")) {
            ImageLoader.with(mContext).load(R.drawable.ic_default_fav).into(view)
        } else {
            ImageLoader.with(mContext).load(playlist.coverUrl).placeholder(R.drawable.ic_default_cover).into(view)
        }
        // The count is total followed by 首, so a total of 12 shows "12首".
        helper.setText(R.id.tv_num, "${playlist.total}首")
        helper.setVisible(R.id.tv_num, true)
        // A fresh listener is set on every bind, so a recycled row opens the playlist it currently
        // shows and not the one it was first bound to.
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (TextUtils.equals(playlist.name, "默认收藏")) {
                    RouteNavigator.navigateToPlaylistBasic(0,
                            playlist.pid, playlist.name, playlist.coverUrl, playlist.des)
                } else {
                    RouteNavigator.navigateToPlaylistWithMenu(0,
                            playlist.pid, playlist.name, playlist.coverUrl, playlist.des, true)
                }
            }
        })
    }
}
