package com.calrovio.music.util;

import java.util.Locale;

/**
 * Durations as the countdowns show them.
 */
public class DurationFormatter {
    private static final DurationFormatter INSTANCE = new DurationFormatter();

    public static DurationFormatter getInstance() {
        return INSTANCE;
    }

    /** The seconds as hours, minutes and seconds, e.g. 3725 → "01:02:05". */
    public String formatDuration(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
