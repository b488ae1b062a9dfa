/*
 * ObjectBox entity for one stored audio file of a favorited song. It records the file's size,
 * format, quality and bitrate strings, and links to its owning Favorite through a to-one relation.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

@Entity
public class FavFile {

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

    public ToOne<Favorite> file = new ToOne<>(this, FavFile_.file);
}
