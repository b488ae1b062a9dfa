/*
 * Binds a fragment's common views into its fields from the fragment's view tree, then releases
 * them. The toolbar, retry button, error text, loading bar and swipe refresh must exist. The empty
 * state view and error panel are optional. unbind works only once per binding object.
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

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View view) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(view, 2131365101, "field 'mToolbar'", Toolbar.class);
    // Unlike the required lookups, a missing id here leaves the field null without an error.
    target.emptyStateView = view.findViewById(R.id.empty_state_view);
    target.errorPanelRoot = view.findViewById(R.id.error_panel);
    target.errorButtonRetry = Utils.findRequiredViewAsType(view, R.id.error_button_retry, "field 'errorButtonRetry'", Button.class);
    target.errorTextView = Utils.findRequiredViewAsType(view, R.id.error_message_view, "field 'errorTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(view, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // Once target has been nulled by an earlier call, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are cleared so the fragment does not keep holding views from a destroyed
    // layout.
    target.mToolbar = null;
    target.emptyStateView = null;
    target.errorPanelRoot = null;
    target.errorButtonRetry = null;
    target.errorTextView = null;
    target.loadingProgressBar = null;
    target.mSwipeRefreshLayout = null;
  }
}
