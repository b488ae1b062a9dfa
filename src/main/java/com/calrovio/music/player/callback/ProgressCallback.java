package com.calrovio.music.player.callback;

/**
 * Receives playback progress as a pair of current time and total time.
 */
public interface ProgressCallback {

    /**
     * 播放进度回调
     *
     * @param currentTime 当前时间
     * @param totalTime   总时间
     */
    void onProgress(long currentTime, long totalTime);
}
