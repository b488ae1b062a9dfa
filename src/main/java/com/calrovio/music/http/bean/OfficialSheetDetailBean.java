/*
 * Carries the detail of one song list: the songs, the source they share and a description text.
 * Each song stores its ids, names, album, artist, its own source, the two exist flags as strings
 * and its files; the song class is Serializable, so a whole song can go through Java
 * serialization, which also needs its file list and the files to be serializable.
 */
package com.calrovio.music.http.bean;

import java.util.List;

public class OfficialSheetDetailBean {
    private List<SonglistBean> songlist;
    /**
     * The list's source; each song also has its own source field, and nothing here keeps the two
     * equal.
     */
    private String source;
    private String desc;

    public List<SonglistBean> getSonglist() {
        return songlist;
    }

    public void setSonglist(List<SonglistBean> songlist) {
        this.songlist = songlist;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Serializable means every non-transient field must be serializable too: strings are, FileBean
     * is, and the list object holding the files must be of a serializable class, otherwise writing
     * a song throws NotSerializableException.
     */
    public static class SonglistBean implements java.io.Serializable {
        private String id;
        /**
         * id and songmid are separate fields; nothing here fills one from the other.
         */
        private String songmid;
        private String sheetid;
        /**
         * songname and name are likewise both kept; a reader must pick whichever the response
         * fills, as the unused one stays null.
         */
        private String songname;
        private String name;
        private String albumid;
        private String album;
        private String url_id;
        private String lyric_id;
        private String artist;
        private String source;
        private String pic_id;
        /**
         * Strings, so comparing with the int flags of SearchBean needs a parse, and a null value
         * fails Integer.parseInt.
         */
        private String existSQ;
        private String existHQ;
        private List<FileBean> file;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSongmid() {
            return songmid;
        }

        public void setSongmid(String songmid) {
            this.songmid = songmid;
        }

        public String getSheetid() {
            return sheetid;
        }

        public void setSheetid(String sheetid) {
            this.sheetid = sheetid;
        }

        public String getSongname() {
            return songname;
        }

        public void setSongname(String songname) {
            this.songname = songname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlbumid() {
            return albumid;
        }

        public void setAlbumid(String albumid) {
            this.albumid = albumid;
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

        public String getLyric_id() {
            return lyric_id;
        }

        public void setLyric_id(String lyric_id) {
            this.lyric_id = lyric_id;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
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
    }
}
