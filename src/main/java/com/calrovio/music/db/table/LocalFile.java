package com.calrovio.music.db.table;

/**
 * Row of the LOCAL_FILE table, as LocalFileDao reads and writes it.
 */
public class LocalFile {
    private Long id;
    private Long fid;
    private String mid;
    private int size;
    private String format;
    private String quality;
    private String br;

    public LocalFile() {
    }

    public LocalFile(Long id, Long fid, String mid, int size, String format, String quality, String br) {
        this.id = id;
        this.fid = fid;
        this.mid = mid;
        this.size = size;
        this.format = format;
        this.quality = quality;
        this.br = br;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = br;
    }
}
