package com.calrovio.music.util;

import android.text.TextUtils;

/**
 * Texts as the lists show them.
 */
public class StringFormatUtils {

    /** The text, or "未知" (unknown) when there is none. */
    public static String getDisplayOrUnknown(String text) {
        return TextUtils.isEmpty(text) ? "未知" : text;
    }

    /** The two texts joined by " - ", leaving out an empty one. */
    public static String joinWithSeparator(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return TextUtils.isEmpty(second) ? "" : second;
        }
        return TextUtils.isEmpty(second) ? first : first + " - " + second;
    }
}
