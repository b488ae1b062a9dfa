/*
 * Connects MainActivity's navigation view, drawer layout and exit-row click handler to the
 * inflated layout, on top of the bindings the base class makes. unbind reverses each step, and it
 * can run only once for each binding object.
 */
package com.calrovio.music.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MainActivity target;

    private View exitView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;

        // A required lookup throws when the id is missing or the view has the wrong type, so a
        // layout mismatch fails here.
        target.mNavigationView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mDrawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.llExit, "method 'onClickExit'");
        exitView = view;
        // The debouncing listener ignores rapid repeat taps, so finish is not called several
        // times.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickExit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationView = null;
        target.mDrawerLayout = null;

        // Removing the listener stops the exit row from keeping a reference to the activity.
        exitView.setOnClickListener(null);
        exitView = null;

        super.unbind();
    }
}
