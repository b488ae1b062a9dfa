/*
 * Assigns the welcome screen's root RelativeLayout to WelcomeActivity.container and clears it on
 * unbind. The activity's hideNavigation reads this field to set the fullscreen flag.
 */
package com.calrovio.music.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);
        this.target = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.wel_container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;

        super.unbind();
    }
}
