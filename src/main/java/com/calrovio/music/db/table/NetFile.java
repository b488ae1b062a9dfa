package com.calrovio.music.db.table;

/**
 * Row of the NET_FILE table, as NetFileDao reads and writes it.
 */
public class NetFile extends FileRow {

    public NetFile() {
    }

    public NetFile(Long id, Long fid, String mid, int size, String format, String quality, String br) {
        super(id, fid, mid, size, format, quality, br);
    }
}
