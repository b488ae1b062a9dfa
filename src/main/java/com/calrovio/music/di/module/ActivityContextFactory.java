package com.calrovio.music.di.module;

import android.content.Context;

/**
 * Provides the module's activity as a Context. b() returns it untyped; provideContext returns it
 * typed.
 */
public final class ActivityContextFactory
    implements b.a.b_2<Context> {
  private final ActivityModule activityModule;

  public ActivityContextFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  public Context provideContext() {
    return provideContext(activityModule);
  }

  @Override
  public Object b() {
    return provideContext();
  }

  public static Context provideContext(ActivityModule instance) {
    return provideNonNullContext(instance);
  }

  public static ActivityContextFactory create(ActivityModule activityModule) {
    return new ActivityContextFactory(activityModule);
  }

  public static Context provideNonNullContext(ActivityModule instance) {
    return b.a.d_2.a(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
