package com.calrovio.music.util;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.calrovio.music.MusicApp;
import com.calrovio.music.R;
import com.calrovio.music.event.SkinChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's theme colour, which the bars take: the skin picked in the skin centre, else the
 * primary colour.
 */
public class ThemeUtils {
    private static final String KEY = "themeColor";

    public static int getThemeColor() {
        return SPUtils.getInstance("settings").getInt(KEY, ContextCompat.getColor(MusicApp.getAppContext(), R.color.colorPrimary));
    }

    /** Keeps the picked colour and tells the screens, sticky, so those that show later take it too. */
    public static void setThemeColor(int color) {
        SPUtils.getInstance("settings").put(KEY, color);
        EventBus.getDefault().postSticky(new SkinChangedEvent());
    }
}
