/*
 * Holds the eleven columns shared by PlayHistory and PlayQueue, which add only their lazily loaded
 * file lists and pass their constructor arguments straight to the protected constructor here.
 * Being abstract with protected constructors, it is created only through a subclass. Each getter
 * returns its field as stored and each setter overwrites it unchanged.
 */
package com.calrovio.music.db.table;

/**
 * A song as the PLAY_HISTORY and PLAY_QUEUE tables keep it.
 */
public abstract class SongRow {
    /**
     * Boxed and null until set; PlayHistory.getFiles and PlayQueue.getFiles read it through getId
     * as the fid to match in the NET_FILE and QUEUE_FILE tables.
     */
    private Long id;
    private String mid;
    private String name;
    private String album;
    private String albumname;
    private String artist;
    private String artistID;
    private String url_id;
    private String pic_id;
    private String lyric_id;
    private String source;

    protected SongRow() {
    }

    /**
     * All ten parameters after id are Strings assigned in declaration order, so any two swapped in
     * a subclass call compile and land in each other's fields.
     */
    protected SongRow(Long id, String mid, String name, String album, String albumname, String artist, String artistID, String url_id, String pic_id, String lyric_id, String source) {
        this.id = id;
        this.mid = mid;
        this.name = name;
        this.album = album;
        this.albumname = albumname;
        this.artist = artist;
        this.artistID = artistID;
        this.url_id = url_id;
        this.pic_id = pic_id;
        this.lyric_id = lyric_id;
        this.source = source;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getArtistID() {
        return artistID;
    }

    public void setArtistID(String artistID) {
        this.artistID = artistID;
    }

    public String getUrl_id() {
        return url_id;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getLyric_id() {
        return lyric_id;
    }

    public void setLyric_id(String lyric_id) {
        this.lyric_id = lyric_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
