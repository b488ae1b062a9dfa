/*
 * Stores a downloaded song's record as an ObjectBox entity: its mid, singer, title, size, local
 * path, lyric and cover data, with its files reached through a to-many relation.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

@Entity
public class LocalMusic {
    /**
     * Transient, so it is never stored as a property; ObjectBox fills it in so the relation below
     * can load its targets.
     */
    transient BoxStore __boxStore;
    /**
     * ObjectBox treats an id of 0 as a new object and assigns a real id when it is put.
     */
    public long id;
    private String mid;
    private String singerId;
    private String singerName;
    private String title;
    private long fileSize;
    private String localPath;
    private String lyricId;
    private String lyric;
    private String singerPic;
    private String coverPic;
    private String br;
    private String format;
    private String source;
    /**
     * The ToMany loads its LocalFile targets lazily, on first access, through the box store above.
     */
    public ToMany<LocalFile> files = new ToMany<>(this, LocalMusic_.files);

    public String getMid() {
        return mid;
    }

    public String getSingerId() {
        return singerId;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getTitle() {
        return title;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLyricId() {
        return lyricId;
    }

    public String getLyric() {
        return lyric;
    }

    public String getSingerPic() {
        return singerPic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getBr() {
        return br;
    }

    public String getFormat() {
        return format;
    }

    public String getSource() {
        return source;
    }
}
