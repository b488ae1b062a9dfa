package com.calrovio.music.player.playmode;

import com.blankj.utilcode.util.SPUtils;

/**
 * The play mode, kept in the "settings" preferences: 0 loops the list, 1 repeats one song, 2 plays
 * at random.
 */
public class PlayModeManager {
    public static final int PLAY_MODE_LOOP = 0;
    public static final int PLAY_MODE_REPEAT = 1;
    public static final int PLAY_MODE_RANDOM = 2;
    private static final String KEY = "play_mode";

    public static int getPlayMode() {
        return SPUtils.getInstance("settings").getInt(KEY, PLAY_MODE_LOOP);
    }

    public static void setPlayMode(int mode) {
        SPUtils.getInstance("settings").put(KEY, mode);
    }

    /** Moves on to the next mode, loop after random, and returns it. */
    public static int nextPlayMode() {
        int mode = (getPlayMode() + 1) % 3;
        setPlayMode(mode);
        return mode;
    }
}
