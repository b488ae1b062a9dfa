/* Stand-in for the com.logger.core log helper (no published library): writes the line to logcat. */
package com.logger.core;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d("LogUtils", message);
    }

    public static void error(String message) {
        Log.e("LogUtils", message);
    }
}
