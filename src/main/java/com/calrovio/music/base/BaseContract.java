package com.calrovio.music.base;

import io.reactivex.ObservableTransformer;

/**
 * What every screen offers its presenter, and what every presenter is.
 */
public interface BaseContract {

    interface BaseView {
        void showLoading();

        void hideLoading();

        void showError(String msg, boolean showErrorView);

        /** Ties an Observable to the screen: its items arrive on the main thread. */
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    interface BasePresenterContract {
        void detachView();
    }
}
