/*
 * Dagger factory for the Activity hosting a FragmentModule's fragment. get and
 * provideFragmentActivity both lead to provideNonNullFragmentActivity.
 */
package com.calrovio.music.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the fragment's activity. get() returns it for Dagger; provideFragmentActivity returns it
 * typed.
 */
public final class FragmentActivityFactory
    implements Factory<Activity> {
  private final FragmentModule fragmentModule;

  public FragmentActivityFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public Activity provideFragmentActivity() {
    return provideFragmentActivity(fragmentModule);
  }

  @Override
  public Activity get() {
    return provideFragmentActivity();
  }

  public static Activity provideFragmentActivity(FragmentModule instance) {
    return provideNonNullFragmentActivity(instance);
  }

  public static FragmentActivityFactory create(FragmentModule fragmentModule) {
    return new FragmentActivityFactory(fragmentModule);
  }

  /**
   * A fragment's getActivity is null while it is not attached, so a call at that time throws
   * NullPointerException with this message.
   */
  public static Activity provideNonNullFragmentActivity(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
