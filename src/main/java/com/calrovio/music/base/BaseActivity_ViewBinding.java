/*
 * Copies an activity's shared views into its fields: the empty state, error panel, retry button,
 * error text, loading bar, swipe refresh and toolbar. The constructor fills them from a view tree,
 * and unbind clears them once.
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

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View view) {
    this.target = target;

    // findViewById returns null when the layout lacks the id, so these two fields may stay null.
    target.emptyStateView = view.findViewById(R.id.empty_state_view);
    target.errorPanelRoot = view.findViewById(R.id.error_panel);
    // Required lookups throw if the view is missing or has the wrong type, and the message names
    // the field.
    target.errorButtonRetry = Utils.findRequiredViewAsType(view, R.id.error_button_retry, "field 'errorButtonRetry'", Button.class);
    target.errorTextView = Utils.findRequiredViewAsType(view, R.id.error_message_view, "field 'errorTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(view, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(view, 2131365101, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the activity from keeping the old view tree alive.
    target.emptyStateView = null;
    target.errorPanelRoot = null;
    target.errorButtonRetry = null;
    target.errorTextView = null;
    target.loadingProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
