/*
 * Maps PlayQueue entities to the PLAY_QUEUE table using greenDAO; the column layout, bind
 * positions and cursor offsets are the same as PLAY_HISTORY. The AbstractDao base class drives
 * everything: bindValues fills insert and update statements, readEntity builds or refills entities
 * from cursor rows, and updateKeyAfterInsert copies the new rowid into the entity. Table creation
 * column order, 1-based bind positions, 0-based cursor offsets and Properties ordinals must all
 * stay aligned, or values are stored in or read from the wrong column.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.PlayQueue;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PlayQueueDao extends AbstractDao<PlayQueue, Long> {

    public static final String TABLENAME = "PLAY_QUEUE";
    /**
     * Non-null only when the DaoSession constructor was used; attachEntity passes whatever it
     * holds, including null, to each attached entity.
     */
    private DaoSession daoSession;

    public PlayQueueDao(DaoConfig config) {
        super(config);
    }

    public PlayQueueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes creation a no-op on an existing table, which lets this be called
        // on every startup without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // `_id` is INTEGER PRIMARY KEY, so a NULL key on insert is replaced by a SQLite-generated
        // rowid. Columns 1 to 10 are plain nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_QUEUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"NAME\" TEXT," + // 2: name
                "\"ALBUM\" TEXT," + // 3: album
                "\"ALBUMNAME\" TEXT," + // 4: albumName
                "\"ARTIST\" TEXT," + // 5: artist
                "\"ARTIST_ID\" TEXT," + // 6: artistID

                "\"URL_ID\" TEXT," + // 7: url_id
                "\"PIC_ID\" TEXT," + // 8: pic_id
                "\"LYRIC_ID\" TEXT," + // 9: lyric_id

                "\"SOURCE\" TEXT);"); // 10: source
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_QUEUE\"";
        db.execSQL(sql);
    }

    /**
     * 传递数据
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayQueue entity) {
        // Clearing first matters because statements are reused: any field skipped below for being
        // null must end up NULL, not hold a value bound for an earlier entity.
        stmt.clearBindings();

        // Parameter index is column index plus one: `_id` binds at 1, MID at 2, and so on to
        // SOURCE at 11. An entity with a null id inserts with NULL `_id` and receives a generated
        // rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }

        // getAlbumname supplies the ALBUMNAME column at bind position 5.
        String albumName = entity.getAlbumname();
        if (albumName != null) {
            stmt.bindString(5, albumName);
        }

        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(6, artist);
        }

        String artistID = entity.getArtistID();
        if (artistID != null) {
            stmt.bindString(7, artistID);
        }

        String url_id = entity.getUrl_id();
        if (url_id != null) {
            stmt.bindString(8, url_id);
        }

        String pic_id = entity.getPic_id();
        if (pic_id != null) {
            stmt.bindString(9, pic_id);
        }

        String lyric_id = entity.getLyric_id();
        if (lyric_id != null) {
            stmt.bindString(10, lyric_id);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the Android SQLiteStatement type. Both position
     * lists must change together when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayQueue entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }

        String albumName = entity.getAlbumname();
        if (albumName != null) {
            stmt.bindString(5, albumName);
        }

        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(6, artist);
        }

        String artistID = entity.getArtistID();
        if (artistID != null) {
            stmt.bindString(7, artistID);
        }

        String url_id = entity.getUrl_id();
        if (url_id != null) {
            stmt.bindString(8, url_id);
        }

        String pic_id = entity.getPic_id();
        if (pic_id != null) {
            stmt.bindString(9, pic_id);
        }

        String lyric_id = entity.getLyric_id();
        if (lyric_id != null) {
            stmt.bindString(10, lyric_id);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }
    }

    @Override
    protected final void attachEntity(PlayQueue entity) {
        // The base class's attach runs before the entity is given this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * 获取主键
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are addressed relative to `offset`, so the same code reads rows whose entity
        // columns start past index 0. A NULL `_id` gives null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 获取实体
     */
    @Override
    public PlayQueue readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+10 into the PlayQueue constructor in declared order.
        // Every NULL column becomes null.
        PlayQueue entity = new PlayQueue( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // album
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // albumName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // artist
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // artistID

                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url_id
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lyric_id

                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // source
        );
        return entity;
    }

    /**
     * 转化实体定位索引
     */
    @Override
    public void readEntity(Cursor cursor, PlayQueue entity, int offset) {
        // Refills an existing PlayQueue in place, column by column, with the same offsets the
        // constructor path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbumname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArtist(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArtistID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));

        entity.setUrl_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLyric_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));

        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * 刷新key
     */
    @Override
    protected final Long updateKeyAfterInsert(PlayQueue entity, long rowId) {
        // After an insert, the rowid is stored on the entity so that later getKey and hasKey calls
        // see it.
        entity.setId(rowId);

        return rowId;
    }

    /**
     * 获取id
     */
    @Override
    public Long getKey(PlayQueue entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * 是否有 key
     */
    @Override
    public boolean hasKey(PlayQueue entity) {
        // No null guard here, so passing a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /**
     * 可更新
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 10 equal the cursor offsets and column order above. Only Id carries the
     * primary-key flag and maps to `_id`; the rest map to upper-case column names such as URL_ID.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Album = new Property(3, String.class, "album", false, "ALBUM");
        public final static Property Albumname = new Property(4, String.class, "albumname", false, "ALBUMNAME");
        public final static Property Artist = new Property(5, String.class, "artist", false, "ARTIST");
        public final static Property ArtistID = new Property(6, String.class, "artistID", false, "ARTIST_ID");

        public final static Property Url_id = new Property(7, String.class, "url_id", false, "URL_ID");
        public final static Property Pic_id = new Property(8, String.class, "pic_id", false, "PIC_ID");
        public final static Property Lyric_id = new Property(9, String.class, "lyric_id", false, "LYRIC_ID");

        public final static Property Source = new Property(10, String.class, "source", false, "SOURCE");
    }
}
