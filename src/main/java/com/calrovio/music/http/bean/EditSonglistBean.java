/*
 * Describes one song as it sits in a song list, tying it to the list through sheetid and carrying
 * its name, artist, album fields, lookup ids, source and files. Its nested FileBean only extends
 * the top-level FileBean, so the file list holds that subclass while exposing the same fields.
 */
package com.calrovio.music.http.bean;

import java.util.List;

public class EditSonglistBean {
    private String id;
    private String name;
    private String sheetid;
    private String artist;
    /**
     * Both albumname and album are kept as separate values; nothing here fills either from the
     * other.
     */
    private String albumname;
    private String album;
    private String url_id;
    private String pic_id;
    private String lyric_id;
    private String source;
    /**
     * Held as strings, unlike the int existSQ and existHQ of AlbumSongBean and SearchBean, so a
     * JSON number arrives here as its text.
     */
    private String existSQ;
    private String existHQ;
    /**
     * Inside this class the bare name FileBean resolves to the nested subclass below, not the
     * package's top-level class.
     */
    private List<FileBean> file;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSheetid() {
        return sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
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

    public String getExistSQ() {
        return existSQ;
    }

    public void setExistSQ(String existSQ) {
        this.existSQ = existSQ;
    }

    public String getExistHQ() {
        return existHQ;
    }

    public void setExistHQ(String existHQ) {
        this.existHQ = existHQ;
    }

    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    /** One of the song's files, with FileBean's fields. */
    public static class FileBean extends com.calrovio.music.http.bean.FileBean {
    }
}
