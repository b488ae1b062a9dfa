/*
 * Stores a song book's source id, name and source as an ObjectBox entity, exposed through getters
 * only.
 */
package com.calrovio.music.db;

import io.objectbox.annotation.Entity;

@Entity
public class SongBook {
    public long id;
    private int sourceid;
    private String name;
    private String source;

    public int getSourceid() {
        return sourceid;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }
}
