/*
 * Dagger factory that supplies a FragmentModule's Context, which is the fragment's host activity.
 * get and provideFragmentContext both lead to provideNonNullFragmentContext.
 */
package com.calrovio.music.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the fragment's activity as a Context. get() returns it for Dagger; provideFragmentContext
 * returns it typed.
 */
public final class FragmentContextFactory
    implements Factory<Context> {
  private final FragmentModule fragmentModule;

  public FragmentContextFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public Context provideFragmentContext() {
    return provideFragmentContext(fragmentModule);
  }

  @Override
  public Context get() {
    return provideFragmentContext();
  }

  public static Context provideFragmentContext(FragmentModule instance) {
    return provideNonNullFragmentContext(instance);
  }

  public static FragmentContextFactory create(FragmentModule fragmentModule) {
    return new FragmentContextFactory(fragmentModule);
  }

  /**
   * Throws NullPointerException with this message when the fragment has no activity, for example
   * before it is attached.
   */
  public static Context provideNonNullFragmentContext(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
