package com.calrovio.music.download.ui;

import androidx.fragment.app.Fragment;

/**
 * Named by FragmentComponent only; nothing shows it.
 */
public class DownloadedFragment extends Fragment {
}
