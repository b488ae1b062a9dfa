package com.calrovio.music.di.component;

import com.calrovio.music.ui.music.playlist.PlaylistDetailActivity;

/**
 * The application-wide component, built by AppComponentBuilder from AppModule.
 */
public interface AppComponent {
    void inject(PlaylistDetailActivity activity);
}
