/*
 * Supplies RecyclerItemNormalHolder rows for a list of SongList items. It inflates one video row
 * layout per holder and binds each holder by position.
 */
package com.calrovio.music.ui.mv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.R;
import com.calrovio.music.bean.SongList;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {
    private List<SongList> songLists = null;
    private Context        context   = null;

    public VideoListAdapter(Context context, List<SongList> datas) {
        this.songLists = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_video_item_normal, parent, false);
        return new RecyclerItemNormalHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemNormalHolder normalHolder = (RecyclerItemNormalHolder) holder;
        // Each bind gives the holder a back-reference to this adapter, then fills it with the item
        // at that position and the position itself.
        normalHolder.setAdapter(this);
        normalHolder.bindData(position, songLists.get(position));
    }

    @Override
    public int getItemCount() {
        return songLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, which is why onBindViewHolder can cast each holder to
        // RecyclerItemNormalHolder.
        return 1;
    }
}
