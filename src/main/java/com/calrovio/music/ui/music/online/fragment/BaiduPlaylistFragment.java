package com.calrovio.music.ui.music.online.fragment;

import androidx.fragment.app.Fragment;

/**
 * Named by FragmentComponent only; nothing shows it.
 */
public class BaiduPlaylistFragment extends Fragment {
}
