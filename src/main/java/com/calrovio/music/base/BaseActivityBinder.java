package com.calrovio.music.base;

/**
 * Assigns the presenter to an activity.
 */
public final class BaseActivityBinder<T extends BaseContract.BasePresenterContract> {
  /**
   * Overwrites any presenter already set; a null presenter is stored as given.
   */
  public static <T extends BaseContract.BasePresenterContract> void bindField(final BaseActivity<T> target, T presenter) {
    target.presenter = presenter;
  }

  /**
   * Assigns the presenter to a fragment, as the fragment component's inject methods do.
   */
  public static <T extends BaseContract.BasePresenterContract> void bindField(final BaseFragment<T> target, T presenter) {
    target.mPresenter = presenter;
  }
}
