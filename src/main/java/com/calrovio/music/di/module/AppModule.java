/*
 * Wraps the MusicApp and supplies its application context, which AppContextFactory provides.
 */
package com.calrovio.music.di.module;

import android.content.Context;

import com.calrovio.music.MusicApp;

public class AppModule {

    private MusicApp app;

    public AppModule(MusicApp app) {
        this.app = app;
    }

    public Context getAppContext() {
        return app.getApplicationContext();
    }
}
