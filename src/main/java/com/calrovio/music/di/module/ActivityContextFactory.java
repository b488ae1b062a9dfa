/*
 * Dagger factory that supplies the Context held by an ActivityModule. get, provideContext and the
 * static helpers all end in one null check on ActivityModule.getContext.
 */
package com.calrovio.music.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's activity as a Context. get() returns it for Dagger; provideContext returns it
 * typed.
 */
public final class ActivityContextFactory
    implements Factory<Context> {
  private final ActivityModule activityModule;

  public ActivityContextFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  public Context provideContext() {
    return provideContext(activityModule);
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static Context provideContext(ActivityModule instance) {
    return provideNonNullContext(instance);
  }

  public static ActivityContextFactory create(ActivityModule activityModule) {
    return new ActivityContextFactory(activityModule);
  }

  /**
   * Throws NullPointerException with this message when the module holds a null activity, so
   * callers never receive null.
   */
  public static Context provideNonNullContext(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
