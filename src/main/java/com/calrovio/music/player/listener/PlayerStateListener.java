package com.calrovio.music.player.listener;

/**
 * player and ui interface
 */
public interface PlayerStateListener {
    /**
     * player 和 播放页面 通信
     *
     * @param currTime 当前时间
     * @param duration 总时间
     */
    void onPlayProgress(long currTime, long duration);
}
