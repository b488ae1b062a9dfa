package com.calrovio.music.db.table;

import com.calrovio.music.db.gen.DaoSession;

import java.util.List;

/**
 * Row of the PLAY_QUEUE table, as PlayQueueDao reads and writes it.
 */
public class PlayQueue extends SongRow {
    private List<QueueFile> files;
    private transient DaoSession daoSession;

    public PlayQueue() {
    }

    public PlayQueue(Long id, String mid, String name, String album, String albumname, String artist, String artistID, String url_id, String pic_id, String lyric_id, String source) {
        super(id, mid, name, album, albumname, artist, artistID, url_id, pic_id, lyric_id, source);
    }

    /** The QueueFile rows whose fid is this row's id, read once through the session's DAO. */
    public List<QueueFile> getFiles() {
        if (files == null) {
            List<QueueFile> filesNew = daoSession.getQueueFileDao()._queryPlayQueue_Files(getId());
            synchronized (this) {
                if (files == null) {
                    files = filesNew;
                }
            }
        }
        return files;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
