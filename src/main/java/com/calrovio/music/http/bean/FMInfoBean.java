/*
 * Describes one radio channel: a numeric fmid, its name and source, an image address and the
 * address to play. When read from JSON, a missing fmid leaves 0 and missing strings leave null, so
 * callers should check playurl before starting playback.
 */
package com.calrovio.music.http.bean;

public class FMInfoBean {
    private int fmid;
    private String fmname;
    private String source;
    private String imageurl;
    private String playurl;

    public int getFmid() {
        return fmid;
    }

    public void setFmid(int fmid) {
        this.fmid = fmid;
    }

    public String getFmname() {
        return fmname;
    }

    public void setFmname(String fmname) {
        this.fmname = fmname;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }
}
