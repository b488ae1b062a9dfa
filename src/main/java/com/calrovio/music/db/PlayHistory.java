/*
 * Stores a played song's ids and names as an ObjectBox entity; its NetFile rows hang off the
 * to-many relation, and each NetFile points back here.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

@Entity
public class PlayHistory {
    transient BoxStore __boxStore;
    public long id;
    public String mid;
    public String name;
    public String album;
    public String albumname;
    public String artist;
    public String artistID;
    public String url_id;
    public String pic_id;
    public String lyric_id;
    public String source;
    public ToMany<NetFile> files = new ToMany<>(this, PlayHistory_.files);
}
