package com.calrovio.music.ui.music.mv;

import androidx.fragment.app.Fragment;

/**
 * Named by FragmentComponent only; nothing shows it.
 */
public class MvListFragment extends Fragment {
}
