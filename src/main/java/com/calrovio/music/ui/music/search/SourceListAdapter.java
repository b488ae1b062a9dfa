/*
 * Feeds a list widget with SourceBean rows, each showing the source's name and icon. getView
 * inflates a row only when no recycled view is offered, and it keeps the row's ButterKnife-bound
 * holder in the view's tag. Both fields are refilled on every call.
 */
package com.calrovio.music.ui.music.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovio.music.R;
import com.calrovio.music.bean.SourceBean;

import java.util.List;

public class SourceListAdapter extends BaseAdapter {
    private Context        context;
    /**
     * Held as given, with getCount and getSource reading it directly.
     */
    private List<SourceBean> sourceList;

    public SourceListAdapter(Context context, List<SourceBean> sourceList) {
        this.context = context;
        this.sourceList = sourceList;
    }

    @Override
    public int getCount() {
        return sourceList.size();
    }

    @Override
    public Object getItem(int position) {
        return getSource(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when the row moves.
        return position;
    }

    public SourceBean getSource(int position) {
        return sourceList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_music_source, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder in the tag, so binding runs once per
            // inflated row.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvName.setText(getSource(position).getName());
        viewHolder.ivSource.setImageResource(getSource(position).getIconResId());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_source) ImageView ivSource;
        @BindView(R.id.tv_name) TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
