package com.calrovio.music.util;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

/**
 * Writes each line to logcat under its tag plus a changing suffix, so that logcat does not fold
 * consecutive lines of one tag into one entry.
 */
public class RandomTagLogger implements LogStrategy {
    private int last;

    @Override
    public void log(int priority, String tag, String message) {
        last = (last + 1) % 10;
        Log.println(priority, tag + "-" + last, message);
    }
}
