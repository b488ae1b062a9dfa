package com.calrovio.music.view;

import android.content.Context;

/**
 * A thin line between the rows of a list, in the orientation given.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
