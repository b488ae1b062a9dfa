/*
 * Butterknife binding for the user center screen: the constructor finds required views, assigns
 * the avatar, nick, user name, email, phone and logout card to activity fields, and routes
 * debounced avatar taps to updateHeader with the tapped view and logout taps to logout. unbind
 * clears all of it and may run only once.
 */
package com.calrovio.music.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCenterActivity activity;

  /**
   * The avatar view is held separately so unbind can remove its listener after the activity field
   * is cleared.
   */
  private View headerView;

  private View logoutView;

  public UserCenterActivity_ViewBinding(UserCenterActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.header_img, "field 'header_img' and method 'updateHeader'");
    activity.header_img = Utils.castView(view, R.id.header_img, "field 'header_img'", CircleImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike logout, updateHeader receives the clicked view as its argument.
        activity.updateHeader(p0);
      }
    });
    // These text views have no listener, so unbind only needs to null them.
    activity.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    activity.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    activity.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
    activity.logout = Utils.castView(view, R.id.logout, "field 'logout'", CardView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.logout();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity activity = this.activity;
    // A second call throws because the first one nulled activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.header_img = null;
    activity.nick = null;
    activity.user_name = null;
    activity.email = null;
    activity.phone = null;
    activity.logout = null;

    // Removing listeners keeps the views from reaching the released activity through their click
    // callbacks.
    headerView.setOnClickListener(null);
    headerView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    super.unbind();
  }
}
