/* Stand-in for the com.logging.util log helper (no published library): writes the line to logcat. */
package com.logging.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String message) {
        Log.d("LogUtils", message);
    }
}
