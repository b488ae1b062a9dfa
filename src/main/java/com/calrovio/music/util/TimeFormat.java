package com.calrovio.music.util;

import java.util.Locale;

/**
 * Times as the sleep timer shows them.
 */
public class TimeFormat {
    public static final TimeFormat instance = new TimeFormat();

    /** Milliseconds as minutes and seconds, with hours in front when there are any: "05:09", "1:02:05". */
    public String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
