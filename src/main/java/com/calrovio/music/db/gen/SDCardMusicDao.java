/*
 * Maps SDCardMusic objects to rows of the SDCARD_MUSIC table through greenDAO's AbstractDao, keyed
 * by a Long id in the "_id" column. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into a statement, and readKey and the readEntity
 * methods copy a cursor row back. All of them rely on one shared column order: the Properties
 * ordinal, the position in CREATE TABLE, the cursor offset and the bind index minus one must agree
 * for every field. After an insert, updateKeyAfterInsert writes the new row id back into the
 * entity.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.SDCardMusic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SDCARD_MUSIC".
 */
public class SDCardMusicDao extends AbstractDao<SDCardMusic, Long> {

    public static final String TABLENAME = "SDCARD_MUSIC";

    /**
     * Properties of entity SDCardMusic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is also the cursor offset used in readEntity, so reordering these
         * without changing the table and the bind indexes would read values into the wrong fields.
         * Id is the only key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property AlbumName = new Property(3, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property AlbumId = new Property(4, String.class, "albumId", false, "ALBUM_ID");
        public final static Property SingerName = new Property(5, String.class, "singerName", false, "SINGER_NAME");
        public final static Property SingerId = new Property(6, String.class, "singerId", false, "SINGER_ID");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        public final static Property Cover = new Property(8, String.class, "cover", false, "COVER");
        /**
         * From here on the types are primitives, matching the NOT NULL INTEGER columns, so these
         * fields cannot hold null.
         */
        public final static Property TrackNumber = new Property(9, int.class, "trackNumber", false, "TRACK_NUMBER");
        public final static Property Duration = new Property(10, long.class, "duration", false, "DURATION");
        public final static Property Date = new Property(11, long.class, "date", false, "DATE");
        public final static Property SingerCount = new Property(12, int.class, "singerCount", false, "SINGER_COUNT");
        public final static Property AlbumCount = new Property(13, int.class, "albumCount", false, "ALBUM_COUNT");
    }


    public SDCardMusicDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form passes daoSession on to AbstractDao, while the single-argument form passes only
     * the config.
     */
    public SDCardMusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SDCARD_MUSIC"
        // and succeeds when the table already exists; with false, an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and a NULL id on
        // insert gets a fresh value. The five primitive-backed columns are NOT NULL, while all
        // text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SDCARD_MUSIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"TITLE\" TEXT," + // 2: title
                "\"ALBUM_NAME\" TEXT," + // 3: albumName
                "\"ALBUM_ID\" TEXT," + // 4: albumId
                "\"SINGER_NAME\" TEXT," + // 5: singerName
                "\"SINGER_ID\" TEXT," + // 6: singerId
                "\"PATH\" TEXT," + // 7: path
                "\"COVER\" TEXT," + // 8: cover
                "\"TRACK_NUMBER\" INTEGER NOT NULL ," + // 9: trackNumber
                "\"DURATION\" INTEGER NOT NULL ," + // 10: duration
                "\"DATE\" INTEGER NOT NULL ," + // 11: date
                "\"SINGER_COUNT\" INTEGER NOT NULL ," + // 12: singerCount
                "\"ALBUM_COUNT\" INTEGER NOT NULL );"); // 13: albumCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SDCARD_MUSIC\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SDCardMusic entity) {
        // A statement can be reused across rows, so clearing first resets every parameter to NULL;
        // without it, a null field would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id and updateKeyAfterInsert
        // later stores it on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind indexes are 1-based, one more than the Property ordinal: mid has ordinal 1 and
        // binds at 2, and cover has ordinal 8 and binds at 9. Each null string is skipped and so
        // stays NULL.
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(4, albumName);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(5, albumId);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(6, singerName);
        }
 
        String singerId = entity.getSingerId();
        if (singerId != null) {
            stmt.bindString(7, singerId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
        // The primitive fields are bound without a null check, and int values such as trackNumber
        // widen to long for bindLong.
        stmt.bindLong(10, entity.getTrackNumber());
        stmt.bindLong(11, entity.getDuration());
        stmt.bindLong(12, entity.getDate());
        stmt.bindLong(13, entity.getSingerCount());
        stmt.bindLong(14, entity.getAlbumCount());
    }

    /**
     * Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly; both must keep identical indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SDCardMusic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(4, albumName);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(5, albumId);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(6, singerName);
        }
 
        String singerId = entity.getSingerId();
        if (singerId != null) {
            stmt.bindString(7, singerId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
        stmt.bindLong(10, entity.getTrackNumber());
        stmt.bindLong(11, entity.getDuration());
        stmt.bindLong(12, entity.getDate());
        stmt.bindLong(13, entity.getSingerCount());
        stmt.bindLong(14, entity.getAlbumCount());
    }

    /**
     * Reads only the key at the row's starting offset, and gives null rather than 0 for a NULL
     * "_id".
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SDCardMusic readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset+0 through offset+13; with offset 3, for example,
        // cover is read from cursor column 11. The id and text columns become null when the value
        // is SQL NULL, while the NOT NULL primitive columns are read directly with getInt or
        // getLong.
        SDCardMusic entity = new SDCardMusic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // albumId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // singerName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // singerId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cover
            cursor.getInt(offset + 9), // trackNumber
            cursor.getLong(offset + 10), // duration
            cursor.getLong(offset + 11), // date
            cursor.getInt(offset + 12), // singerCount
            cursor.getInt(offset + 13) // albumCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SDCardMusic entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same positions and
        // null rules as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbumId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSingerName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSingerId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTrackNumber(cursor.getInt(offset + 9));
        entity.setDuration(cursor.getLong(offset + 10));
        entity.setDate(cursor.getLong(offset + 11));
        entity.setSingerCount(cursor.getInt(offset + 12));
        entity.setAlbumCount(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SDCardMusic entity, long rowId) {
        // Stores the row id SQLite returned for the insert, so an entity inserted with a null id
        // has its key afterward, and returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SDCardMusic entity) {
        // Gives null both for a null entity and for an entity not yet given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SDCardMusic entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument; it is true
        // only once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update operations accept this entity type.
        return true;
    }
    
}
