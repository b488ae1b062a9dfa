/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served), with the members the app calls: it knows the
 * player that plays, and releases it.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {
    private static StandardGSYVideoPlayer playing;

    private GSYVideoManager() {
    }

    /** The player that starts takes the place of the one before. */
    public static void play(StandardGSYVideoPlayer player) {
        if (playing != null && playing != player) {
            playing.release();
        }
        playing = player;
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }
}
