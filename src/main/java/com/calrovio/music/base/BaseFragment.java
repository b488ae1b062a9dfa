/*
 * Runs a fragment's setup once its view exists and loads its data lazily on first visibility.
 * onViewCreated builds a fresh component for each view, runs the injection hooks and attaches a
 * BasePresenter. It then runs the view, data and listener hooks, wires refresh and retry to
 * loadData, and loads. The visibility logic lives in onVisible, which is reached from both
 * onResume and setUserVisibleHint, and a flag cleared in onDestroyView limits it to once per view.
 */
package com.calrovio.music.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovio.music.di.component.FragmentComponent;
import com.calrovio.music.di.component.FragmentComponentBuilder;
import com.calrovio.music.di.module.FragmentModule;
import com.calrovio.music.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * The template of the app's fragments. Subclasses override the hooks they need, under the names
 * they use; onViewCreated calls every hook in this order: bindings, injection and presenter, views,
 * data, listeners, loading. lazyLoad runs once, the first time the page is visible.
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenterContract> extends Fragment
        implements BaseContract.BaseView {
    protected T mPresenter;
    protected FragmentComponent mFragmentComponent;

    protected Toolbar mToolbar;
    protected View emptyStateView;
    protected View errorPanelRoot;
    protected Button errorButtonRetry;
    protected TextView errorTextView;
    protected ProgressBar loadingProgressBar;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder unbinder;
    /**
     * True once lazyLoad has run for the current view; onDestroyView clears it.
     */
    private boolean lazyLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null when the layout id is 0 means the framework never calls onViewCreated, so
        // none of the hooks, the presenter attach or loadData run.
        return getLayoutId() == 0 ? null : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Built anew for every view, before the injection hooks that may read it.
        mFragmentComponent = new FragmentComponentBuilder(new FragmentModule(this));
        initInjector();
        injectDependencies();
        initInject();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<BaseContract.BaseView>) mPresenter).attachView(this);
        }
        initViews();
        initView();
        initData();
        initListener();
        setupListeners();
        // Unlike the activity, pull and retry call loadData directly.
        BaseViews.listen(mSwipeRefreshLayout, errorButtonRetry, this::loadData);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is marked visible before it resumes: the earlier setUserVisibleHint
        // call is skipped because the page is not yet resumed, and this check then finds the hint
        // set and loads.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the other order: a page already resumed off screen with the hint false loads when
        // it is swiped in and the hint turns true.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    private void onVisible() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detached before unbinding, so the presenter drops its view while the bound views
            // still exist.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cleared so that a recreated view runs lazyLoad again the next time it is shown.
        lazyLoaded = false;
        super.onDestroyView();
    }

    public T getPresenter() {
        return mPresenter;
    }

    public FragmentComponent getFragmentComponent() {
        return mFragmentComponent;
    }

    public int getLayoutId() {
        return 0;
    }

    protected void initInjector() {
    }

    protected void injectDependencies() {
    }

    protected void initInject() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void setupListeners() {
    }

    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    protected void refreshIfLoggedIn() {
    }

    protected void showMessage(String message, boolean isSuccess) {
        ToastUtils.showToast(message);
    }

    public void showEmptyState() {
        BaseViews.show(emptyStateView, emptyStateView, errorPanelRoot, loadingProgressBar);
    }

    @Override
    public void showLoading() {
        BaseViews.show(loadingProgressBar, emptyStateView, errorPanelRoot, loadingProgressBar);
    }

    @Override
    public void hideLoading() {
        BaseViews.hide(emptyStateView, errorPanelRoot, loadingProgressBar, mSwipeRefreshLayout);
    }

    @Override
    public void showError(String msg, boolean showErrorView) {
        BaseViews.error(msg, showErrorView, errorTextView, errorPanelRoot, emptyStateView, loadingProgressBar, mSwipeRefreshLayout);
    }

    @Override
    public <R> ObservableTransformer<R, R> bindLifecycle() {
        return BaseViews.onMainThread();
    }
}
