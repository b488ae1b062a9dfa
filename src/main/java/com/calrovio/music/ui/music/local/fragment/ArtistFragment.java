package com.calrovio.music.ui.music.local.fragment;

import androidx.fragment.app.Fragment;

/**
 * Named by FragmentComponent only; nothing shows it.
 */
public class ArtistFragment extends Fragment {
}
