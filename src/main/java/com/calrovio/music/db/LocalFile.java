/*
 * ObjectBox entity for one audio file of a local song. It holds the file's size, format, quality
 * and bitrate strings and a to-one link to its LocalMusic record.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

@Entity
public class LocalFile {

    transient BoxStore __boxStore;

    public long id;

    /**
     * 歌曲id
     */
    public String mid;
    /**
     * 歌曲大小
     */
    public int size;
    /**
     * 音频格式
     */
    public String format;
    /**
     * 质量
     */
    public String quality;

    /**
     * 音频码率
     */
    public String br;

    public ToOne<LocalMusic> file = new ToOne<>(this, LocalFile_.file);
}
