/*
 * Plain holder for an album's listing fields, with getters and setters and no logic. Because it is
 * Serializable, every field is written along with it.
 */
package com.calrovio.music.bean;

import java.io.Serializable;

/** Serializable, as the detail screen receives it in its intent. */
public class Album implements Serializable {
    /**
     * Every String field stays null until its setter is called.
     */
    private String albumId;
    private String artistName;
    private String name;
    private String cover;
    private String type;
    private String createTime;
    /**
     * playCount is a long and count an int, and both are 0 until set. createTime is kept as a
     * String and never parsed here.
     */
    private long playCount;
    private int count;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
