/*
 * Holds a list of entries and a source string; each entry is a ListBean with text fields for id,
 * artist, name, image address and publish time, plus a numeric play count and song count. getList
 * returns the stored list itself, not a copy, so changes made through it reach this bean, and an
 * unset list is null rather than empty.
 */
package com.calrovio.music.http.bean;

import java.util.List;

public class SongListBean {
    private List<ListBean> list;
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

    public static class ListBean {
        private String id;
        private String artist;
        private String name;
        private String imgurl;
        private String publishtime;
        /**
         * playcount is a long, so counts above about 2.1 billion still fit; these two numeric
         * fields read 0 when unset, while the String fields read null.
         */
        private long playcount;
        private int songcount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public long getPlaycount() {
            return playcount;
        }

        public void setPlaycount(long playcount) {
            this.playcount = playcount;
        }

        public int getSongcount() {
            return songcount;
        }

        public void setSongcount(int songcount) {
            this.songcount = songcount;
        }
    }
}
