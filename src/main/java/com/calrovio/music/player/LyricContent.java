package com.calrovio.music.player;

/**
 * The lyric (LRC text) of the playing song, or null when it has none.
 */
public class LyricContent {
    public static String currentLyric;
}
