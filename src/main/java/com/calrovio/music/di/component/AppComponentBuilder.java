/*
 * Builds AppComponent through a Builder that insists on an AppModule, and implements inject by
 * handing each PlaylistDetailActivity a new PlaylistDetailPresenter through
 * BaseActivityBinder.bindField.
 */
package com.calrovio.music.di.component;

import com.calrovio.music.base.BaseActivityBinder;
import com.calrovio.music.ui.music.playlist.PlaylistDetailActivity;
import com.calrovio.music.ui.music.playlist.PlaylistDetailPresenter;

import com.calrovio.music.di.module.AppModule;

import dagger.internal.Preconditions;

/**
 * Builds the AppComponent by hand from its module (the app has no @Inject, so nothing is generated).
 */
public final class AppComponentBuilder implements AppComponent {
    private final AppModule appModule;

    private AppComponentBuilder(AppModule appModule) {
        this.appModule = appModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PlaylistDetailActivity activity) {
        // A fresh presenter is made on every call, and appModule is not read here.
        BaseActivityBinder.bindField(activity, new PlaylistDetailPresenter());
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * checkNotNull throws NullPointerException when appModule was never passed or was passed
         * as null, so builder().build() on its own fails.
         */
        public AppComponent build() {
            return new AppComponentBuilder(Preconditions.checkNotNull(appModule));
        }
    }
}
