package com.calrovio.music.base;

/**
 * Holds the view between attachView and detachView.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenterContract {
    protected V view;

    /** Called when the screen is ready for the presenter's work. */
    public void start() {
    }

    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
