package com.calrovio.music.ui.login;

import android.app.Activity;

import com.calrovio.music.R;
import com.jaeger.library.StatusBarUtil;

/**
 * Colours the status bar of the sign-in screens like their header.
 */
class StatusBarHelper {

    static void apply(Activity activity) {
        StatusBarUtil.setColor(activity, activity.getResources().getColor(R.color.colorPrimary));
    }
}
