/*
 * Binds each Album row in a BaseQuickAdapter list. The cover loads through ImageLoader into the
 * row's image, and the name, artist and creation time fill three text views.
 */
package com.calrovio.music.ui.music.search;

import android.text.Html;
import android.widget.ImageView;

import com.calrovio.music.R;
import com.calrovio.music.image.ImageLoader;
import com.calrovio.music.bean.Album;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AlbumListAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {
    public AlbumListAdapter(int layoutResId, List<Album> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        ImageLoader.with(mContext)
                .load(item.getCover())
                .placeholder(R.drawable.ic_default_cover)
                .into((ImageView) helper.getView(R.id.iv_album));

        // Name and artist go through Html.fromHtml so any markup in them renders as styled text,
        // while the creation time is set as plain text.
        helper.setText(R.id.tv_album_name, Html.fromHtml(item.getName()));
        helper.setText(R.id.tv_singer, Html.fromHtml(item.getArtistName()));
        helper.setText(R.id.tv_album_update_time, item.getCreateTime());
    }
}
