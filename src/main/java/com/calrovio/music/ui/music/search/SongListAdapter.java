/*
 * Binds Album items as playlist rows. The cover loads into the row image with a default
 * placeholder, and two text views show the name and a count-and-artist line.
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

public class SongListAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {
    public SongListAdapter(int layoutResId, List<Album> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        ImageLoader.with(mContext)
                .load(item.getCover())
                .placeholder(R.drawable.ic_default_cover)
                .into((ImageView) helper.getView(R.id.iv_song_list));

        helper.setText(R.id.tv_name, Html.fromHtml(item.getName()));
        // The count comes before the 首 unit and the artist follows; for example, count 12 and
        // artist Ann give "12首 Ann". Any HTML in the result is then rendered.
        helper.setText(R.id.tv_count, Html.fromHtml(String.format("%d首 %s", item.getCount(), item.getArtistName())));
    }
}
