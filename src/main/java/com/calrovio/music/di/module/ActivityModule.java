/*
 * Holds one Activity and returns the same object as both a Context and an Activity, for
 * ActivityFactory and ActivityContextFactory.
 */
package com.calrovio.music.di.module;

import android.app.Activity;
import android.content.Context;

public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
