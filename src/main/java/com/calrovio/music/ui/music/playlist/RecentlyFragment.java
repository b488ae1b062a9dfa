package com.calrovio.music.ui.music.playlist;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.base.BaseFragment;

/**
 * Named by FragmentComponent and its binding only; nothing shows it.
 */
public class RecentlyFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    Toolbar mToolbar;
}
