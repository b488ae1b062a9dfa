/*
 * Butterknife binding for the registration screen: the constructor looks up required views in the
 * source layout, assigns them to the activity's fields, and wires debounced clicks on the fab to
 * exit and on the publish button to publish. unbind reverses this by nulling fields and listeners,
 * and may run only once per binding.
 */
package com.calrovio.music.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws IllegalStateException.
   */
  private RegisterActivity activity;

  /**
   * Kept so unbind can remove the listener even after activity.fab has been nulled.
   */
  private View fabView;

  private View publishView;

  public RegisterActivity_ViewBinding(RegisterActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'exit'");
    activity.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debounced listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls exit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.exit();
      }
    });
    // These views get no listener, so they need no saved View and are only nulled in unbind.
    activity.emailWrapper = Utils.findRequiredViewAsType(source, R.id.emailWrapper, "field 'emailWrapper'", TextInputLayout.class);
    activity.passWordWrapper = Utils.findRequiredViewAsType(source, R.id.passWordWrapper, "field 'passWordWrapper'", TextInputLayout.class);
    activity.userNameWrapper = Utils.findRequiredViewAsType(source, R.id.userNameWrapper, "field 'userNameWrapper'", TextInputLayout.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'publish'");
    activity.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.publish();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Activity fields are cleared first so the activity no longer holds the views.
    activity.fab = null;
    activity.emailWrapper = null;
    activity.passWordWrapper = null;
    activity.userNameWrapper = null;
    activity.progressBar = null;
    activity.publish = null;

    // Detaching listeners stops the views from reaching the old activity through the click
    // callbacks.
    fabView.setOnClickListener(null);
    fabView = null;
    publishView.setOnClickListener(null);
    publishView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
