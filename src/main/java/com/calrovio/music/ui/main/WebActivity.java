package com.calrovio.music.ui.main;

import android.widget.FrameLayout;

import com.calrovio.music.base.BaseActivity;

/**
 * Named by its binding only; nothing starts it (the app's web page is ui.web.WebActivity).
 */
public class WebActivity extends BaseActivity {
    FrameLayout mWebContent;
}
