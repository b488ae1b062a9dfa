/*
 * Fills a lazy-loading fragment's toolbar, empty state, error panel, retry button, error text,
 * loading bar and swipe refresh fields from a given view. It clears them again on unbind. Lookups
 * match the other base bindings field for field, so a layout must offer the same required views.
 */
package com.calrovio.music.base;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovio.music.R;

/**
 * 懒加载fragment 视图绑定
 */
public class BaseLazyFragment_ViewBinding implements Unbinder {
    private BaseLazyFragment target;

    public BaseLazyFragment_ViewBinding(BaseLazyFragment target, View view) {
        this.target = target;

        // This throws if no view with this id exists or if it is not a Toolbar, so layouts without
        // a toolbar fail at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(view, 2131365101, "field 'mToolbar'", Toolbar.class);
        // Plain findViewById makes these optional, and code using them must allow for null.
        target.emptyStateView = view.findViewById(R.id.empty_state_view);
        target.errorPanelRoot = view.findViewById(R.id.error_panel);
        target.errorButtonRetry = Utils.findRequiredViewAsType(view, R.id.error_button_retry, "field 'errorButtonRetry'", Button.class);
        target.errorTextView = Utils.findRequiredViewAsType(view, R.id.error_message_view, "field 'errorTextView'", TextView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(view, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseLazyFragment target = this.target;
        // The binding is single-use: after the first unbind the saved target is null and this
        // check rejects reuse.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every view reference lets the discarded layout be collected while the fragment
        // object lives on.
        target.mToolbar = null;
        target.emptyStateView = null;
        target.errorPanelRoot = null;
        target.errorButtonRetry = null;
        target.errorTextView = null;
        target.loadingProgressBar = null;
        target.mSwipeRefreshLayout = null;
    }
}
