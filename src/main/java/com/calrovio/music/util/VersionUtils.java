package com.calrovio.music.util;

import android.os.Build;

/**
 * The Android version the app runs on.
 */
public class VersionUtils {

    /** Android 6.0 or later, where permissions are asked at run time. */
    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
