/*
 * Dagger factory for the application Context taken from an AppModule. get and provideAppContext
 * both end in provideNonNullAppContext.
 */
package com.calrovio.music.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the application context. get() returns it for Dagger; provideAppContext returns it typed.
 */
public final class AppContextFactory
    implements Factory<Context> {
  private final AppModule appModule;

  public AppContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public Context provideAppContext() {
    return provideAppContext(appModule);
  }

  @Override
  public Context get() {
    return provideAppContext();
  }

  public static Context provideAppContext(AppModule instance) {
    return provideNonNullAppContext(instance);
  }

  public static AppContextFactory create(AppModule appModule) {
    return new AppContextFactory(appModule);
  }

  /**
   * Throws NullPointerException with this message if the app returns a null application context.
   */
  public static Context provideNonNullAppContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
