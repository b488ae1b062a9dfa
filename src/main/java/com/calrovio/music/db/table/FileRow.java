package com.calrovio.music.db.table;

/**
 * A file of a song (its id, size, format, quality and bit rate) as the FAV_FILE, LOCAL_FILE, NET_FILE
 * and QUEUE_FILE tables keep it; fid is the id of the row it belongs to.
 */
public abstract class FileRow {
    private Long id;
    private Long fid;
    private String mid;
    private int size;
    private String format;
    private String quality;
    private String br;

    protected FileRow() {
    }

    protected FileRow(Long id, Long fid, String mid, int size, String format, String quality, String br) {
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
