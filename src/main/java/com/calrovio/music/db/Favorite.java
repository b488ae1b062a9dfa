/*
 * ObjectBox entity for one favorited song. It keeps sheet, song, artist, album, picture, url,
 * lyric, order and source values, plus quality flags, all as strings. Its stored FavFile records
 * are reached through a to-many relation.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

@Entity
public class Favorite {

    transient BoxStore __boxStore;

    public long id;

    public String fid;

    /**
     * 歌单ID
     */
    public String sheetId;

    /**
     * 歌曲ID
     */
    public String mid;

    /**
     * artist ID
     */
    public String singerId;

    /**
     * 歌手名
     */
    public String singerName;

    /**
     * 歌名
     */
    public String title;

    /**
     * 专辑ID
     */
    public String albumId;

    /**
     * 专辑名
     */
    public String albumName;

    /**
     * 专辑图片Id
     */
    public String picId;

    public String urlId;

    /**
     * 歌词Id
     */
    public String lyricId;

    /**
     * 歌曲顺序
     */
    public String orderId;

    /**
     * 歌曲来源
     */
    public String source;

    /**
     * 是否有无损音质
     */
    public String existSQ;

    /**
     * 是否有高音质
     */
    public String existHQ;

    /**
     * The list is backed by each FavFile's fileId. Changes made here are written when the Favorite
     * itself is put.
     */
    public ToMany<FavFile> files = new ToMany<>(this, Favorite_.files);
}
