package com.calrovio.music.db.table;

/**
 * Row of the FAV_FILE table, as FavFileDao reads and writes it.
 */
public class FavFile extends FileRow {

    public FavFile() {
    }

    public FavFile(Long id, Long fid, String mid, int size, String format, String quality, String br) {
        super(id, fid, mid, size, format, quality, br);
    }
}
