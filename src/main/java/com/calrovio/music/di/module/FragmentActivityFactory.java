package com.calrovio.music.di.module;

import android.app.Activity;

/**
 * Provides the fragment's activity. b() returns it untyped; provideFragmentActivity returns it
 * typed.
 */
public final class FragmentActivityFactory
    implements b.a.b_2<Activity> {
  private final FragmentModule fragmentModule;

  public FragmentActivityFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public Activity provideFragmentActivity() {
    return provideFragmentActivity(fragmentModule);
  }

  @Override
  public Object b() {
    return provideFragmentActivity();
  }

  public static Activity provideFragmentActivity(FragmentModule instance) {
    return provideNonNullFragmentActivity(instance);
  }

  public static FragmentActivityFactory create(FragmentModule fragmentModule) {
    return new FragmentActivityFactory(fragmentModule);
  }

  public static Activity provideNonNullFragmentActivity(FragmentModule instance) {
    return b.a.d_2.a(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
