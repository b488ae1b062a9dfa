package com.calrovio.music.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The plain base of the screens that set their own content view.
 */
public class BaseActivity2 extends AppCompatActivity {
    private ProgressBar loading;

    /** Called by a screen once its content view is set. */
    protected void onContentViewReady() {
    }

    /** Shows a spinner over the content until hideLoading. */
    public void showLoading() {
        if (loading == null) {
            loading = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loading, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void hideLoading() {
        if (loading != null) {
            ((ViewGroup) loading.getParent()).removeView(loading);
            loading = null;
        }
    }
}
