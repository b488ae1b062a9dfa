package com.calrovio.music.db.table;

/**
 * Row of the QUEUE_FILE table, as QueueFileDao reads and writes it.
 */
public class QueueFile extends FileRow {

    public QueueFile() {
    }

    public QueueFile(Long id, Long fid, String mid, int size, String format, String quality, String br) {
        super(id, fid, mid, size, format, quality, br);
    }
}
