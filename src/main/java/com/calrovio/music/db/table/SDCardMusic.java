/*
 * Holds one SDCARD_MUSIC row as plain fields: text ids, names, path and cover, plus numeric track,
 * duration, date and count values. Every getter returns its field as stored and every setter
 * overwrites it with no check, so the values are only as valid as whatever filled them.
 */
package com.calrovio.music.db.table;

/**
 * Row of the SDCARD_MUSIC table, as SDCardMusicDao reads and writes it.
 */
public class SDCardMusic {
    /**
     * The only boxed field, so a new object from the no-argument constructor has a null id while
     * every primitive field starts at 0.
     */
    private Long id;
    private String mid;
    private String title;
    private String albumName;
    private String albumId;
    private String singerName;
    private String singerId;
    private String path;
    private String cover;
    /**
     * Primitive int and long fields can never be null; an unset one reads as 0, which a getter
     * cannot tell apart from a stored zero.
     */
    private int trackNumber;
    private long duration;
    private long date;
    private int singerCount;
    private int albumCount;

    public SDCardMusic() {
    }

    /**
     * Eight String parameters follow id back to back, so passing two of them in the wrong order
     * compiles and silently stores each value in the other's field.
     */
    public SDCardMusic(Long id, String mid, String title, String albumName, String albumId, String singerName, String singerId, String path, String cover, int trackNumber, long duration, long date, int singerCount, int albumCount) {
        this.id = id;
        this.mid = mid;
        this.title = title;
        this.albumName = albumName;
        this.albumId = albumId;
        this.singerName = singerName;
        this.singerId = singerId;
        this.path = path;
        this.cover = cover;
        this.trackNumber = trackNumber;
        // Kept as a long, as date is, so a value beyond the int range such as 3,000,000,000 is
        // stored without overflow.
        this.duration = duration;
        this.date = date;
        this.singerCount = singerCount;
        this.albumCount = albumCount;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getSingerCount() {
        return singerCount;
    }

    public void setSingerCount(int singerCount) {
        this.singerCount = singerCount;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }
}
