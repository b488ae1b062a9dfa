/*
 * Describes one file of a song: id, br, format and quality as text and size as an int. Being
 * Serializable lets song beans that hold it go through Java serialization.
 */
package com.calrovio.music.http.bean;

public class FileBean implements java.io.Serializable {
    private String id;
    private String br;
    private String format;
    private String quality;
    /**
     * An int, so a JSON value above 2147483647 fails to parse, whereas MusicBSBean's own file
     * class uses a long.
     */
    private int size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
