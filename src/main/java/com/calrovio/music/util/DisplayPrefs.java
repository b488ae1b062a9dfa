package com.calrovio.music.util;

import android.graphics.Color;
import android.util.TypedValue;

import com.blankj.utilcode.util.SPUtils;
import com.calrovio.music.MusicApp;

/**
 * How lyrics are shown, from the "settings" preferences.
 */
public class DisplayPrefs {

    /** The lyric text size in pixels (16sp unless set). */
    public static float getTextSize() {
        float sp = SPUtils.getInstance("settings").getFloat("lyric_text_size", 16f);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                MusicApp.getAppContext().getResources().getDisplayMetrics());
    }

    public static int getHighLightTextColor() {
        return SPUtils.getInstance("settings").getInt("lyric_highlight_color", Color.parseColor("#FF5252"));
    }

    /** Whether to warn before using mobile data: the drawer's data-alert switch ("dataman"). */
    public static boolean isMobileDataAlertOn() {
        return SPUtils.getInstance("settings").getBoolean("dataman", false);
    }
}
