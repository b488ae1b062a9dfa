package com.calrovio.music.util;

import android.util.Log;

/**
 * The app's own log lines, under the app's tag.
 */
public class Logger {
    private static final String APP_TAG = "MusicApp";

    public static void logAppDebug(String msg) {
        Log.d(APP_TAG, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
