package com.calrovio.music.base;

/**
 * Holds the view between attachView and detachView, under each of the names presenters read.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenterContract {
    protected V view;
    protected V mView;
    protected V mMvpView;

    /** Called when the screen is ready for the presenter's work. */
    public void start() {
    }

    public void attachView(V view) {
        this.view = view;
        this.mView = view;
        this.mMvpView = view;
    }

    @Override
    public void detachView() {
        view = null;
        mView = null;
        mMvpView = null;
    }
}
