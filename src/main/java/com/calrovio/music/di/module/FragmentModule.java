/*
 * Holds a Fragment and returns its host activity as both Context and Activity. Both getters read
 * fragment.getActivity on each call, so they return null while the fragment is detached.
 */
package com.calrovio.music.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Context getContext() {
        return fragment.getActivity();
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }
}
