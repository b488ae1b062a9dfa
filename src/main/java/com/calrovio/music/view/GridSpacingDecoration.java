package com.calrovio.music.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a space (in pixels) around each item of a list or grid; the second value is the space above
 * the first row.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int topSpacing;

    public GridSpacingDecoration(int spacing, int topSpacing) {
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, parent.getChildAdapterPosition(view) == 0 ? topSpacing : spacing, spacing, spacing);
    }
}
