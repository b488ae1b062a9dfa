/*
 * Keeps the empty, error and loading panels mutually exclusive and wires pull-to-refresh and retry
 * to a single reload action, for both base screens.
 */
package com.calrovio.music.base;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The loading, empty and error panels that the base screens bind, shown one at a time.
 */
final class BaseViews {
    private BaseViews() {
    }

    /**
     * visible is matched by identity against the three panels. Passing null, or any view not among
     * them, hides all three; null panels are skipped.
     */
    static void show(View visible, View emptyStateView, View errorPanelRoot, ProgressBar loadingProgressBar) {
        for (View panel : new View[]{emptyStateView, errorPanelRoot, loadingProgressBar}) {
            if (panel != null) {
                panel.setVisibility(panel == visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Hides the panels and stops the pull-to-refresh spinner. */
    static void hide(View emptyStateView, View errorPanelRoot, ProgressBar loadingProgressBar, SwipeRefreshLayout refresh) {
        show(null, emptyStateView, errorPanelRoot, loadingProgressBar);
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }

    static void error(String msg, boolean showErrorView, TextView errorTextView, View errorPanelRoot,
                      View emptyStateView, ProgressBar loadingProgressBar, SwipeRefreshLayout refresh) {
        if (errorTextView != null) {
            errorTextView.setText(msg);
        }
        // With showErrorView false every panel is hidden, though the message text is still set.
        show(showErrorView ? errorPanelRoot : null, emptyStateView, errorPanelRoot, loadingProgressBar);
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Either route may be absent; the same reload runs for both.
     */
    static void listen(SwipeRefreshLayout refresh, Button retry, Runnable reload) {
        if (refresh != null) {
            refresh.setOnRefreshListener(reload::run);
        }
        if (retry != null) {
            retry.setOnClickListener(v -> reload.run());
        }
    }

    /**
     * Only applies observeOn; the thread the upstream subscribes on is left unchanged.
     */
    static <T> ObservableTransformer<T, T> onMainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
