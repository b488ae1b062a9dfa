package com.calrovio.music.data.playlist;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's built-in playlists ("queue", "history", "love"), kept by id with their names in the
 * "playlist" preferences.
 */
public class PlaylistManager {
    private static final String STORE = "playlist";

    /** Creates the playlist once: an id that already exists keeps its name. */
    public static void createPlaylist(String pid, String name) {
        SPUtils store = SPUtils.getInstance(STORE);
        if (!store.contains(pid)) {
            store.put(pid, name);
        }
    }
}
