package com.calrovio.music.base;

/**
 * A fragment that loads its data the first time its page is shown, under the hook names its
 * subclasses use.
 */
public abstract class BaseLazyFragment<T extends BaseContract.BasePresenterContract> extends BaseFragment<T> {

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initInjector() {
        injectPresenter();
    }

    protected void injectPresenter() {
    }

    @Override
    protected void lazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }
}
