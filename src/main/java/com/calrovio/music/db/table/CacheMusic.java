/*
 * Holds one cached song: its mid, the address it was cached from, the local path, and its bit rate
 * and quality, with a getter and setter for each.
 */
package com.calrovio.music.db.table;

/**
 * Row of the CACHE_MUSIC table, as CacheMusicDao reads and writes it.
 */
public class CacheMusic {
    /**
     * A boxed Long, so it can be null for a row that has not been inserted yet.
     */
    private Long id;
    private String mid;
    private String cacheUrl;
    private String cachePath;
    private String br;
    private String quality;

    public CacheMusic() {
    }

    /**
     * Sets every field at once; pass null for id when the row is new.
     */
    public CacheMusic(Long id, String mid, String cacheUrl, String cachePath, String br, String quality) {
        this.id = id;
        this.mid = mid;
        this.cacheUrl = cacheUrl;
        this.cachePath = cachePath;
        this.br = br;
        this.quality = quality;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
