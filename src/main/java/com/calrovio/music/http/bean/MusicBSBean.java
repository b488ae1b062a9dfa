/*
 * Holds a list of songs under the key fmlist, each with name, album, artist, lookup ids, two int
 * exist flags and a list of files. The files use a nested FileBean of its own rather than the
 * package's top-level class: br is an int and size a long, and the class is not Serializable, so
 * these entries cannot be passed where the top-level FileBean is expected.
 */
package com.calrovio.music.http.bean;

import java.util.List;

public class MusicBSBean {
    private List<FmlistBean> fmlist;

    public List<FmlistBean> getFmlist() {
        return fmlist;
    }

    public void setFmlist(List<FmlistBean> fmlist) {
        this.fmlist = fmlist;
    }

    /**
     * Unlike the other song beans it has no id or source field, so neither can be read from it.
     */
    public static class FmlistBean {
        private String name;
        private String album;
        private String url_id;
        private String lyric_id;
        private String artist;
        private String pic_id;
        /**
         * Ints, as in SearchBean; a missing key reads as 0.
         */
        private int existSQ;
        private int existHQ;
        private List<FileBean> file;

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

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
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

        /**
         * Shadows the top-level FileBean within FmlistBean, so the file list holds these entries;
         * converting to the top-level one means copying each field and turning br into text and
         * size into an int.
         */
        public static class FileBean {
            private String id;
            private String format;
            private String quality;
            private int br;
            /**
             * A long, so a size above 2147483647 still parses; narrowing it to the top-level
             * FileBean's int would overflow for such sizes.
             */
            private long size;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public int getBr() {
                return br;
            }

            public void setBr(int br) {
                this.br = br;
            }

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }
        }
    }
}
