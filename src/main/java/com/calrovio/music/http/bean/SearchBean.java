/*
 * Holds search results: a list of songs and the source of the search. Each song carries its ids,
 * name, album and albumname, artist and artistID, its own source, two int exist flags and files.
 * The files use a nested FileBean that only extends the top-level one, so they keep its fields and
 * Serializable while being a distinct class.
 */
package com.calrovio.music.http.bean;

import java.util.List;

public class SearchBean {
    private List<ListBean> list;
    /**
     * Each song also has a source; nothing here keeps the two equal, so read the one the caller
     * needs.
     */
    private String source;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * One search hit; unlike PlaylistInfoBean's songs it also records which source it came from.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String album;
        private String albumname;
        private String artist;
        /**
         * Capital ID spelling as in PlaylistInfoBean; a response key artistid would not fill it.
         */
        private String artistID;
        private String url_id;
        private String pic_id;
        private String lyric_id;
        private String mv_id;
        private String source;
        /**
         * Ints, so a missing flag reads as 0; EditSonglistBean and FavMusicBean hold the same
         * flags as strings.
         */
        private int existSQ;
        private int existHQ;
        /**
         * Inside ListBean the bare name FileBean means the nested subclass below, so this list's
         * entries are SearchBean.ListBean.FileBean.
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

        public String getMv_id() {
            return mv_id;
        }

        public void setMv_id(String mv_id) {
            this.mv_id = mv_id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getExistSQ() {
            return existSQ;
        }

        public void setExistSQ(int existSQ) {
            this.existSQ = existSQ;
        }

        public int getExistHQ() {
            return existHQ;
        }

        public void setExistHQ(int existHQ) {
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
}
