/*
 * RecyclerView adapter that shows one row per element of items and inflates item_comment for each
 * row. onCreateViewHolder and onBindViewHolder only delegate to the public createItemViewHolder
 * and bindItemViewHolder, and the holder keeps nothing but its item view.
 */
package com.calrovio.music.ui.zone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.R;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * The adapter keeps the list it was given, not a copy, so changes to it need a notify call to
     * reach the screen.
     */
    public List<Object> items;
    public LayoutInflater inflater;
    public Context context;

    public CommentAdapter(final Context context, final List<Object> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CommentViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params in item_comment apply.
        final View itemView = inflater.inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    public void bindItemViewHolder(final CommentViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class CommentViewHolder extends RecyclerView.ViewHolder {


        private CommentViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
