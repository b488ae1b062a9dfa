/*
 * Holds one song of a favourites sheet, with its FAV_FILE rows loaded lazily by getFiles. getFiles
 * reads through the DaoSession stored by __setDaoSession, so that must be called first. If it was
 * never called and files is still null, the first getFiles call throws a NullPointerException.
 * Once loaded, the list is cached and returned on every later call without querying again.
 */
package com.calrovio.music.db.table;

import com.calrovio.music.db.gen.DaoSession;

import java.util.List;

/**
 * Row of the FAVORITE table, as FavoriteDao reads and writes it.
 */
public class Favorite {
    private Long id;
    /**
     * getFiles matches FavFile rows against this row's id, not against this fid.
     */
    private String fid;
    private String sheetId;
    private String mid;
    private String singerId;
    private String singerName;
    private String title;
    private String albumId;
    private String albumName;
    private String picId;
    private String urlId;
    private String lyricId;
    private String orderId;
    private String source;
    private String existSQ;
    private String existHQ;
    /**
     * Null until the first getFiles call; after that it holds that first result.
     */
    private List<FavFile> files;
    /**
     * Transient, so the session is left out of Java serialization; only __setDaoSession sets it.
     */
    private transient DaoSession daoSession;

    public Favorite() {
    }

    /**
     * Takes every column except the files, which getFiles loads later; id may be null for a new
     * row.
     */
    public Favorite(Long id, String fid, String sheetId, String mid, String singerId, String singerName, String title, String albumId, String albumName, String picId, String urlId, String lyricId, String orderId, String source, String existSQ, String existHQ) {
        this.id = id;
        this.fid = fid;
        this.sheetId = sheetId;
        this.mid = mid;
        this.singerId = singerId;
        this.singerName = singerName;
        this.title = title;
        this.albumId = albumId;
        this.albumName = albumName;
        this.picId = picId;
        this.urlId = urlId;
        this.lyricId = lyricId;
        this.orderId = orderId;
        this.source = source;
        this.existSQ = existSQ;
        this.existHQ = existHQ;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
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

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public String getLyricId() {
        return lyricId;
    }

    public void setLyricId(String lyricId) {
        this.lyricId = lyricId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getExistSQ() {
        return existSQ;
    }

    public void setExistSQ(String existSQ) {
        this.existSQ = existSQ;
    }

    public String getExistHQ() {
        return existHQ;
    }

    public void setExistHQ(String existHQ) {
        this.existHQ = existHQ;
    }

    /** The FavFile rows whose fid is this row's id, read once through the session's DAO. */
    public List<FavFile> getFiles() {
        if (files == null) {
            // The query runs outside the lock, so two threads may both query, but only one result
            // is kept.
            List<FavFile> filesNew = daoSession.getFavFileDao()._queryFavorite_Files(id);
            synchronized (this) {
                // Checked again inside the lock, because another thread may have stored its list
                // while this one was querying; the later result is then discarded.
                if (files == null) {
                    files = filesNew;
                }
            }
        }
        // Whatever list was stored first is returned, even if the database has changed since.
        return files;
    }

    /**
     * Must run before getFiles; without a session the lazy load has nothing to query through.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
