/*
 * RecyclerView adapter that shows one row per Singer in the list it is given, with the name and a
 * Glide-loaded picture. It forwards row clicks to an optional listener and finds the first row for
 * a side-bar letter.
 */
package com.calrovio.music.ui.artist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovio.music.MusicApp;
import com.calrovio.music.R;
import com.calrovio.music.db.table.Singer;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ViewHolder> {

    /**
     * Kept by reference: the activity passes the same list it uses to look up clicks, so positions
     * match.
     */
    private List<Singer> singers;
    private OnItemClickListener listener;

    public ArtistAdapter(List<Singer> singers) {
        this.singers = singers;
    }

    @Override
    public ArtistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvArtist.setText(singers.get(position).getSingername());
        // Loads with the application context, so the request is not tied to the hosting activity's
        // lifecycle.
        Glide
                .with(MusicApp.getAppContext())
                .load(singers.get(position).getSinger_pic())
                .into(holder.ivCover);
        // The listener is attached at bind time, so one set after rows were bound takes effect
        // only when those rows are rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return singers.size();
    }

    /**
     * 根据指定字母返回该字母开头的 item 的位置
     */
    public int getPositionForLetter(int letter) {
        // Example: letter 'B' (66) matches the first singer whose letter starts with 'b' or 'B';
        // -1 means none does. Every singer's letter must be non-empty, because charAt(0) throws
        // otherwise.
        for (int i = 0; i < getItemCount(); i++) {
            if (singers.get(i).getLetter().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        CircleImageView ivCover;
        @BindView(R.id.tv_artist)
        TextView tvArtist;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
