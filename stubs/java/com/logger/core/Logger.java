/* Stand-in for the com.logger.core log helper (no published library): writes the line to logcat. */
package com.logger.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
