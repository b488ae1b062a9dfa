package com.calrovio.music.di.module;

import android.content.Context;

/**
 * Provides the fragment's activity as a Context. b() returns it untyped; provideFragmentContext
 * returns it typed.
 */
public final class FragmentContextFactory
    implements b.a.b_2<Context> {
  private final FragmentModule fragmentModule;

  public FragmentContextFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public Context provideFragmentContext() {
    return provideFragmentContext(fragmentModule);
  }

  @Override
  public Object b() {
    return provideFragmentContext();
  }

  public static Context provideFragmentContext(FragmentModule instance) {
    return provideNonNullFragmentContext(instance);
  }

  public static FragmentContextFactory create(FragmentModule fragmentModule) {
    return new FragmentContextFactory(fragmentModule);
  }

  public static Context provideNonNullFragmentContext(FragmentModule instance) {
    return b.a.d_2.a(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
