/*
 * Maps PlayHistory entities to the PLAY_HISTORY table using greenDAO: an INTEGER PRIMARY KEY `_id`
 * followed by ten TEXT columns. The AbstractDao base class calls bindValues when writing, readKey
 * and readEntity when reading, and updateKeyAfterInsert after an insert. One column order runs
 * through the CREATE TABLE text, the bind positions 1 to 11, the cursor offsets 0 to 10 and the
 * Property ordinals. A column added or moved in one of these places must change in all of them, or
 * values land in the wrong fields.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.PlayHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PlayHistoryDao extends AbstractDao<PlayHistory, Long> {

    public static final String TABLENAME = "PLAY_HISTORY";
    /**
     * Set only by the two-argument constructor. After the one-argument constructor it stays null,
     * and attachEntity then hands null to every entity.
     */
    private DaoSession daoSession;

    public PlayHistoryDao(DaoConfig config) {
        super(config);
    }

    public PlayHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing; with false,
        // SQLite raises an error because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the cursor indices used by readEntity. `_id` is INTEGER PRIMARY
        // KEY, so when it is left NULL on insert SQLite assigns the rowid. No other column has a
        // constraint, so each can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_HISTORY\" (" +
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
        // With ifExists false, dropping a missing table fails with an SQL error instead of passing
        // silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * 传递数据
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayHistory entity) {
        // The statement may be reused across entities, so every parameter is reset to NULL first.
        // A field skipped below because it is null then writes NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        // Bind positions are 1-based, one above the column's 0-based index: `_id` (column 0) binds
        // at 1 and SOURCE (column 10) at 11. A null id leaves `_id` NULL, so the insert gets a
        // generated rowid.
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

        // The getter is getAlbumname while the local is albumName; both refer to the ALBUMNAME
        // column at position 5.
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
     * Does the same binding as the DatabaseStatement overload, but against the Android
     * SQLiteStatement type. The two position lists must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayHistory entity) {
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
    protected final void attachEntity(PlayHistory entity) {
        // The base implementation runs first, and only then does the entity receive this DAO's
        // session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * 获取主键
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // `offset` is where this entity's columns begin in the cursor row; with offset 3, `_id` is
        // read from column 3. The isNull check returns null for a missing key, since getLong would
        // give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 获取实体
     */
    @Override
    public PlayHistory readEntity(Cursor cursor, int offset) {
        // Arguments are read at offset+0 through offset+10 and passed in the PlayHistory
        // constructor's parameter order. Any NULL column becomes a null field.
        PlayHistory entity = new PlayHistory( //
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
    public void readEntity(Cursor cursor, PlayHistory entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor path above.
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
    protected final Long updateKeyAfterInsert(PlayHistory entity, long rowId) {
        // The rowid SQLite assigned on insert is written back into the entity, so a later hasKey
        // or update sees its key, and is also returned as the key.
        entity.setId(rowId);

        return rowId;
    }

    /**
     * 获取id
     */
    @Override
    public Long getKey(PlayHistory entity) {
        // A null entity gives a null key instead of throwing.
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
    public boolean hasKey(PlayHistory entity) {
        // Unlike getKey there is no null check, so a null entity throws NullPointerException here.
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
     * Each Property records its ordinal, Java type, field name, whether it is the primary key and
     * its column name. The ordinals 0 to 10 equal the cursor offsets, and only Id has the
     * primary-key flag; ArtistID, for example, maps to column ARTIST_ID.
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
