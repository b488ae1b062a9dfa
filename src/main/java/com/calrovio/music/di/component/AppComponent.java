package com.calrovio.music.di.component;

/**
 * The application-wide component, built by AppComponentBuilder from AppModule.
 */
public interface AppComponent {
}
