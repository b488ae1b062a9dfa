package com.calrovio.music.util;

import androidx.core.content.ContextCompat;

import com.calrovio.music.MusicApp;
import com.calrovio.music.R;

/**
 * The app's theme colour, which the bars take.
 */
public class ThemeUtils {

    public static int getThemeColor() {
        return ContextCompat.getColor(MusicApp.getAppContext(), R.color.colorPrimary);
    }
}
