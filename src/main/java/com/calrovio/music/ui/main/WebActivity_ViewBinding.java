/*
 * Binds a WebActivity's frame container to its mWebContent field on construction and clears the
 * field in unbind, which throws if called a second time. The base binding wraps both steps.
 */
package com.calrovio.music.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if webContent is missing or is not a FrameLayout.
        target.mWebContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'mWebContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebContent = null;

        super.unbind();
    }
}
