package com.calrovio.music.db.table;

/**
 * Row of the LOCAL_FILE table, as LocalFileDao reads and writes it.
 */
public class LocalFile extends FileRow {

    public LocalFile() {
    }

    public LocalFile(Long id, Long fid, String mid, int size, String format, String quality, String br) {
        super(id, fid, mid, size, format, quality, br);
    }
}
