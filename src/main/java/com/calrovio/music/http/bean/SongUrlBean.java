package com.calrovio.music.http.bean;

/**
 * Where a song's file can be fetched.
 */
public class SongUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
