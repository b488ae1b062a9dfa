/*
 * Runs each screen's setup in a fixed order from onCreate and tears it down in onDestroy. The
 * panel fields are not bound here; subclasses assign them in their hooks. Because the refresh and
 * retry listeners are wired only after every hook has run, whatever the hooks assigned is what
 * gets wired. The presenter is attached after all injection hooks and detached before the bindings
 * are released, and the status methods hand the panel fields to BaseViews.
 */
package com.calrovio.music.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovio.music.MusicApp;
import com.calrovio.music.di.component.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * The template of the app's screens. Subclasses override the hooks they need, under the names they
 * use; onCreate calls every hook in this order: window, layout and bindings, injection and presenter,
 * toolbar, views, data, listeners, loading.
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenterContract> extends AppCompatActivity
        implements BaseContract.BaseView {
    /**
     * Set by a subclass in one of the injection hooks or in initPresenter. Only a BasePresenter
     * receives attachView; other implementations never get the view.
     */
    protected T presenter;
    /**
     * Main-thread handler for subclasses; onDestroy drops everything still queued on it.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * These stay null unless a subclass assigns them. BaseViews skips any null panel, so a screen
     * without one simply has nothing shown or hidden there.
     */
    protected Toolbar mToolbar;
    protected View emptyStateView;
    protected View errorPanelRoot;
    protected Button errorButtonRetry;
    protected TextView errorTextView;
    protected ProgressBar loadingProgressBar;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        initStatusBar();
        int layoutId = getLayoutId();
        // A layout id of 0 means the subclass sets its own content, so nothing is bound and
        // unbinder stays null, which onDestroy checks.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        hideNavigation();
        initInjector();
        injectDependencies();
        inject();
        initPresenter();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<BaseContract.BaseView>) presenter).attachView(this);
        }
        // parseIntent runs after the presenter is attached and before any view hook. A non-null
        // return replaces the toolbar title, and the action bar it writes to is the one set by
        // setSupportActionBar just above.
        String title = parseIntent();
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
        }
        initViews();
        initView();
        setupViews();
        initRecyclerView();
        setupFragment();
        onReady();
        initData();
        afterViews();
        initLogic();
        initListeners();
        setListeners();
        bindListeners();
        bindClicks();
        bindButtonState();
        initEvents();
        // Pull and retry both call refreshData, which subclasses may override without touching
        // loadData; the first load follows immediately.
        BaseViews.listen(mSwipeRefreshLayout, errorButtonRetry, this::refreshData);
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A null token removes every callback and message, so posted work does not run on a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * getLayoutId and getLayoutResId both default to 0; overriding either one gives the screen a
     * layout.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /** The toolbar's title, or null to keep the label. */
    protected String parseIntent() {
        return null;
    }

    protected void initWindow() {
    }

    public void setTranslucentStatus() {
    }

    protected void initStatusBar() {
    }

    protected void hideNavigation() {
    }

    protected void initInjector() {
    }

    protected void injectDependencies() {
    }

    protected void inject() {
    }

    protected void initPresenter() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void setupViews() {
    }

    protected void initRecyclerView() {
    }

    protected void setupFragment() {
    }

    protected void onReady() {
    }

    protected void initData() {
    }

    protected void afterViews() {
    }

    protected void initLogic() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindClicks() {
    }

    protected void bindButtonState() {
    }

    protected void initEvents() {
    }

    protected void loadData() {
    }

    /** Pull to refresh and the error panel's retry. */
    protected void refreshData() {
        loadData();
    }

    public Context getContext() {
        return this;
    }

    public AppComponent getAppComponent() {
        return MusicApp.getInstance().getAppComponent();
    }

    public void showLoadingView() {
        BaseViews.show(loadingProgressBar, emptyStateView, errorPanelRoot, loadingProgressBar);
    }

    public void hideLoadingView() {
        BaseViews.hide(emptyStateView, errorPanelRoot, loadingProgressBar, mSwipeRefreshLayout);
    }

    public void showEmptyView() {
        BaseViews.show(emptyStateView, emptyStateView, errorPanelRoot, loadingProgressBar);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showError(String msg, boolean showErrorView) {
        BaseViews.error(msg, showErrorView, errorTextView, errorPanelRoot, emptyStateView, loadingProgressBar, mSwipeRefreshLayout);
    }

    @Override
    public <R> ObservableTransformer<R, R> bindLifecycle() {
        // Only moves delivery to the main thread with observeOn.
        return BaseViews.onMainThread();
    }
}
