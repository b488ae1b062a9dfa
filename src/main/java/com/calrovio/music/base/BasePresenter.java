package com.calrovio.music.base;

/**
 * Holds the view between attachView and detachView; both names are kept, as presenters read either.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenterContract {
    protected V view;
    protected V mView;

    /** Called when the screen is ready for the presenter's work. */
    public void start() {
    }

    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    @Override
    public void detachView() {
        view = null;
        mView = null;
    }
}
