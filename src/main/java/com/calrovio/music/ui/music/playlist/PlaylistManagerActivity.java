package com.calrovio.music.ui.music.playlist;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.base.BaseActivity;

/**
 * Named by its binding only; nothing starts it.
 */
public class PlaylistManagerActivity extends BaseActivity {
    RecyclerView mPlaylistRcv;
}
