package com.calrovio.music.di.module;

import android.app.Activity;

/**
 * Provides the module's activity. b() returns it untyped; provideActivity returns it typed.
 */
public final class ActivityFactory
    implements b.a.b_2<Activity> {
  private final ActivityModule activityModule;

  public ActivityFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  public Activity provideActivity() {
    return provideActivity(activityModule);
  }

  @Override
  public Object b() {
    return provideActivity();
  }

  public static Activity provideActivity(ActivityModule instance) {
    return provideNonNullActivity(instance);
  }

  public static ActivityFactory create(ActivityModule activityModule) {
    return new ActivityFactory(activityModule);
  }

  public static Activity provideNonNullActivity(ActivityModule instance) {
    return b.a.d_2.a(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
