package com.calrovio.music.di.module;

import android.content.Context;

/**
 * Provides the application context. b() returns it untyped; provideAppContext returns it typed.
 */
public final class AppContextFactory
    implements b.a.b_2<Context> {
  private final AppModule appModule;

  public AppContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public Context provideAppContext() {
    return provideAppContext(appModule);
  }

  @Override
  public Object b() {
    return provideAppContext();
  }

  public static Context provideAppContext(AppModule instance) {
    return provideNonNullAppContext(instance);
  }

  public static AppContextFactory create(AppModule appModule) {
    return new AppContextFactory(appModule);
  }

  public static Context provideNonNullAppContext(AppModule instance) {
    return b.a.d_2.a(instance.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
