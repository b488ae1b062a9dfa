/*
 * A stored file variant of a queued track (size, format, quality, br) that is linked to one
 * PlayQueue.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

@Entity
public class QueueFile {
    transient BoxStore __boxStore;
    public long id;
    public String mid;
    public int size;
    public String format;
    public String quality;
    public String br;
    /**
     * Its target id is the value that PlayQueue_.files matches on.
     */
    public ToOne<PlayQueue> file = new ToOne<>(this, QueueFile_.file);
}
