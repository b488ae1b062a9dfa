package com.calrovio.music.http.bean;

/**
 * A song's lyric, as LRC text.
 */
public class LyricBean {
    private String lyric;

    public String getLyric() {
        return lyric;
    }
}
