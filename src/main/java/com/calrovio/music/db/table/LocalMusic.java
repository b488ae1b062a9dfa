/*
 * Holds one LOCAL_MUSIC row as plain fields with getters and setters, plus a lazily filled list of
 * its LocalFile rows. getFiles reads that list through the DaoSession passed to __setDaoSession,
 * matching LOCAL_FILE rows whose fid equals this row's id. The session therefore has to be set
 * before the first getFiles call, and id must already hold the row's own key.
 */
package com.calrovio.music.db.table;

import com.calrovio.music.db.gen.DaoSession;

import java.util.List;

/**
 * Row of the LOCAL_MUSIC table, as LocalMusicDao reads and writes it.
 */
public class LocalMusic {
    /**
     * Boxed so it can be null, as it is on an object made with the no-argument constructor;
     * getFiles passes it as the key of its query.
     */
    private Long id;
    private String mid;
    private String singerId;
    private String singerName;
    private String title;
    private long fileSize;
    private String localPath;
    private String lyricId;
    private String lyric;
    private String singerPic;
    private String coverPic;
    private String br;
    private String format;
    private String source;
    /**
     * Stays null until getFiles first runs; after that it keeps the first list read, so rows added
     * to LOCAL_FILE for this id later do not show up through this object.
     */
    private List<LocalFile> files;
    /**
     * Transient, so Java serialization leaves it out; a deserialized object needs __setDaoSession
     * again before getFiles can query.
     */
    private transient DaoSession daoSession;

    public LocalMusic() {
    }

    public LocalMusic(Long id, String mid, String singerId, String singerName, String title, long fileSize, String localPath, String lyricId, String lyric, String singerPic, String coverPic, String br, String format, String source) {
        this.id = id;
        this.mid = mid;
        this.singerId = singerId;
        this.singerName = singerName;
        this.title = title;
        this.fileSize = fileSize;
        this.localPath = localPath;
        this.lyricId = lyricId;
        this.lyric = lyric;
        this.singerPic = singerPic;
        this.coverPic = coverPic;
        this.br = br;
        this.format = format;
        this.source = source;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLyricId() {
        return lyricId;
    }

    public void setLyricId(String lyricId) {
        this.lyricId = lyricId;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getSingerPic() {
        return singerPic;
    }

    public void setSingerPic(String singerPic) {
        this.singerPic = singerPic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The LocalFile rows whose fid is this row's id, read once through the session's DAO. */
    public List<LocalFile> getFiles() {
        // The query runs outside the lock, so two threads that both see null may each read the
        // table; the inner check keeps only the first list assigned and drops the other.
        if (files == null) {
            List<LocalFile> filesNew = daoSession.getLocalFileDao()._queryLocalMusic_Files(id);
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
