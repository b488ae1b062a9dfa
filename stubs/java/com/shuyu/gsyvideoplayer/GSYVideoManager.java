/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served), with the members the app calls: it knows the
 * player that plays (and its list tag and position), pauses, resumes and releases it.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private static StandardGSYVideoPlayer playing;
    private boolean needMute;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player that starts takes the place of the one before. */
    public static void play(StandardGSYVideoPlayer player) {
        if (playing != null && playing != player) {
            playing.release();
        }
        playing = player;
    }

    public int getPlayPosition() {
        return playing == null ? -1 : playing.getPlayPosition();
    }

    public String getPlayTag() {
        return playing == null ? "" : playing.getPlayTag();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public static boolean isFullState(Activity activity) {
        return playing != null && playing.isFullscreen();
    }

    /** Leaves full screen when the video is shown so, and tells whether it was. */
    public static boolean backFromWindowFull(Activity activity) {
        if (isFullState(activity)) {
            playing.startWindowFullscreen(activity, false, false);
            return true;
        }
        return false;
    }

    public static void onPause() {
        if (playing != null) {
            playing.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (playing != null) {
            playing.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }
}
