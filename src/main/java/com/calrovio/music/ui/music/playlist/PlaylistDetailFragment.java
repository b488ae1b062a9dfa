/*
 * Declares the views its binding fills (a list, a toolbar, an album picture and a floating button)
 * and the onPlayAll method it calls; it sets up nothing itself.
 */
package com.calrovio.music.ui.music.playlist;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.base.BaseFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Named by FragmentComponent and its binding only; nothing shows it.
 */
public class PlaylistDetailFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    Toolbar mToolbar;
    ImageView album_art;
    FloatingActionButton mFab;

    void onPlayAll() {
    }
}
