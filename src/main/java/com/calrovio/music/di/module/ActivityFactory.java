/*
 * Dagger factory that supplies the Activity held by an ActivityModule. Every path goes through
 * provideNonNullActivity, which rejects null.
 */
package com.calrovio.music.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's activity. get() returns it for Dagger; provideActivity returns it typed.
 */
public final class ActivityFactory
    implements Factory<Activity> {
  private final ActivityModule activityModule;

  public ActivityFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  public Activity provideActivity() {
    return provideActivity(activityModule);
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public static Activity provideActivity(ActivityModule instance) {
    return provideNonNullActivity(instance);
  }

  public static ActivityFactory create(ActivityModule activityModule) {
    return new ActivityFactory(activityModule);
  }

  /**
   * Throws NullPointerException with this message if the module holds a null activity;
   * ActivityModule does not check this itself.
   */
  public static Activity provideNonNullActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
