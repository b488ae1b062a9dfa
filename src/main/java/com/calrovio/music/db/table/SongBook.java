/*
 * Holds one SONG_BOOK row: a nullable id, an int sourceid and two Strings, passed through getters
 * and setters unchanged.
 */
package com.calrovio.music.db.table;

/**
 * Row of the SONG_BOOK table, as SongBookDao reads and writes it.
 */
public class SongBook {
    private Long id;
    /**
     * Primitive, so it reads 0 when never set and cannot be null, unlike the boxed id.
     */
    private int sourceid;
    private String name;
    private String source;

    public SongBook() {
    }

    /**
     * Takes name before source; both are Strings, so swapping them still compiles.
     */
    public SongBook(Long id, int sourceid, String name, String source) {
        this.id = id;
        this.sourceid = sourceid;
        this.name = name;
        this.source = source;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
