package com.calrovio.music.di.module;

import android.app.Activity;
import android.content.Context;

/**
 * Context and Activity both come from fragment.getActivity(), so the two bindings are the same
 * object and share whatever that call returns.
 */
public class FragmentModule {

    private androidx.fragment.app.Fragment fragment;

    public FragmentModule(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public Context getContext() {
        return fragment.getActivity();
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }
}
