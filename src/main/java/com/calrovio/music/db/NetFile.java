/*
 * Stores one file of a played song as an ObjectBox entity, linked back to its PlayHistory through
 * a to-one relation.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

@Entity
public class NetFile {
    transient BoxStore __boxStore;
    public long id;
    public String mid;
    public int size;
    public String format;
    public String quality;
    public String br;
    public ToOne<PlayHistory> file = new ToOne<>(this, NetFile_.file);
}
