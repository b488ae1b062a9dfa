/*
 * Maps Favorite objects to and from rows of the FAVORITE table through greenDAO's AbstractDao,
 * which calls the methods here. Writes go through bindValues, which puts each field on a reused
 * statement at position ordinal+1. Reads go through readKey and the two readEntity methods, which
 * take the same fields from a cursor at offset+ordinal. The column order in createTable, the bind
 * positions, the cursor offsets, the constructor argument order and the ordinals in Properties
 * must all agree, so a new column has to be added to each of them at the same place. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity, and attachEntity passes
 * the session to entities the DAO tracks.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.Favorite;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FavoriteDao extends AbstractDao<Favorite, Long> {
    /**
     * The same name is also written out in the SQL of createTable and dropTable, so a rename has
     * to change all three together.
     */
    public static final String TABLENAME = "FAVORITE";

    /**
     * Passed to every attached Favorite; it stays null when the one-argument constructor is used,
     * and attachEntity then passes null on to entities.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session, so daoSession remains null and attached entities get no
     * session.
     */
    public FavoriteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is kept both in the superclass and in this field so that attachEntity can pass
     * it to each entity.
     */
    public FavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error, so schema setup can run on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT; _id is INTEGER PRIMARY KEY, so SQLite assigns
        // a value when NULL is inserted there, which is how a Favorite with no id gets one.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FID\" TEXT," + // 1: fid
                "\"SHEET_ID\" TEXT," + // 2: sheetId
                "\"MID\" TEXT," + // 3: mid
                "\"SINGER_ID\" TEXT," + // 4: singerId
                "\"SINGER_NAME\" TEXT," + // 5: singerName
                "\"TITLE\" TEXT," + // 6: title
                "\"ALBUM_ID\" TEXT," + // 7: albumId
                "\"ALBUM_NAME\" TEXT," + // 8: albumName
                "\"PIC_ID\" TEXT," + // 9: picId
                "\"URL_ID\" TEXT," + // 10: urlId
                "\"LYRIC_ID\" TEXT," + // 11: lyricId
                "\"ORDER_ID\" TEXT," + // 12: orderId
                "\"SOURCE\" TEXT," + // 13: source
                "\"EXIST_SQ\" TEXT," + // 14: existSQ
                "\"EXIST_HQ\" TEXT);"); // 15: existHQ
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Favorite entity) {
        // The statement is reused across entities, and null fields below are simply skipped;
        // clearing first resets every parameter to NULL, so a null field is stored as NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();
 
        // Bind positions start at 1 and equal the column ordinal plus one, so id, which is column
        // 0, goes to position 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }
 
        String sheetId = entity.getSheetId();
        if (sheetId != null) {
            stmt.bindString(3, sheetId);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(4, mid);
        }
 
        String singerId = entity.getSingerId();
        if (singerId != null) {
            stmt.bindString(5, singerId);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(6, singerName);
        }
 
        // Example: title is ordinal 6 in Properties, is bound at position 7 here and is read at
        // cursor offset+6 in readEntity.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(8, albumId);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(9, albumName);
        }
 
        String picId = entity.getPicId();
        if (picId != null) {
            stmt.bindString(10, picId);
        }
 
        String urlId = entity.getUrlId();
        if (urlId != null) {
            stmt.bindString(11, urlId);
        }
 
        String lyricId = entity.getLyricId();
        if (lyricId != null) {
            stmt.bindString(12, lyricId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(13, orderId);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(14, source);
        }
 
        String existSQ = entity.getExistSQ();
        if (existSQ != null) {
            stmt.bindString(15, existSQ);
        }
 
        // existHQ is the last of the 16 columns, so position 16 must match the sixteenth column,
        // ordinal 15.
        String existHQ = entity.getExistHQ();
        if (existHQ != null) {
            stmt.bindString(16, existHQ);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Favorite entity) {
        // Does the same binding as the DatabaseStatement overload but on the platform
        // SQLiteStatement; both must bind the same fields at the same positions, or rows written
        // through one path would differ from rows written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }
 
        String sheetId = entity.getSheetId();
        if (sheetId != null) {
            stmt.bindString(3, sheetId);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(4, mid);
        }
 
        String singerId = entity.getSingerId();
        if (singerId != null) {
            stmt.bindString(5, singerId);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(6, singerName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(8, albumId);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(9, albumName);
        }
 
        String picId = entity.getPicId();
        if (picId != null) {
            stmt.bindString(10, picId);
        }
 
        String urlId = entity.getUrlId();
        if (urlId != null) {
            stmt.bindString(11, urlId);
        }
 
        String lyricId = entity.getLyricId();
        if (lyricId != null) {
            stmt.bindString(12, lyricId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(13, orderId);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(14, source);
        }
 
        String existSQ = entity.getExistSQ();
        if (existSQ != null) {
            stmt.bindString(15, existSQ);
        }
 
        String existHQ = entity.getExistHQ();
        if (existHQ != null) {
            stmt.bindString(16, existHQ);
        }
    }

    @Override
    protected final void attachEntity(Favorite entity) {
        super.attachEntity(entity);
        // After the superclass step, the entity receives this DAO's session, which is null when
        // the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so other columns can come before
        // them; column offset+0 is _id, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Favorite readEntity(Cursor cursor, int offset) {
        // Arguments follow the Favorite constructor's order, which matches the column order; a
        // NULL column becomes a null field, not an empty string.
        Favorite entity = new Favorite(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sheetId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // singerId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // singerName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // albumId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // albumName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // picId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // urlId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lyricId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // orderId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // source
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // existSQ
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // existHQ
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Favorite entity, int offset) {
        // Refills an existing entity in place from the same columns and offsets, so an object
        // already held can be brought up to date without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSheetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSingerId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSingerName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlbumId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlbumName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPicId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrlId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLyricId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrderId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSource(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExistSQ(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExistHQ(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Favorite entity, long rowId) {
        // rowId is the row id of the inserted row, which equals the bound id when one was set;
        // storing it gives the entity the key that later updates and deletes use to find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Favorite entity) {
        // Returns null both for a null entity and for an entity that was never inserted, since its
        // id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Favorite entity) {
        // An entity counts as having a key only once its id is non-null; the entity itself must
        // not be null here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity Favorite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal here is the cursor offset used in readEntity and one less than the bind
         * position; only Id is marked as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, String.class, "fid", false, "FID");
        public final static Property SheetId = new Property(2, String.class, "sheetId", false, "SHEET_ID");
        public final static Property Mid = new Property(3, String.class, "mid", false, "MID");
        public final static Property SingerId = new Property(4, String.class, "singerId", false, "SINGER_ID");
        public final static Property SingerName = new Property(5, String.class, "singerName", false, "SINGER_NAME");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property AlbumId = new Property(7, String.class, "albumId", false, "ALBUM_ID");
        public final static Property AlbumName = new Property(8, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property PicId = new Property(9, String.class, "picId", false, "PIC_ID");
        public final static Property UrlId = new Property(10, String.class, "urlId", false, "URL_ID");
        public final static Property LyricId = new Property(11, String.class, "lyricId", false, "LYRIC_ID");
        public final static Property OrderId = new Property(12, String.class, "orderId", false, "ORDER_ID");
        public final static Property Source = new Property(13, String.class, "source", false, "SOURCE");
        public final static Property ExistSQ = new Property(14, String.class, "existSQ", false, "EXIST_SQ");
        public final static Property ExistHQ = new Property(15, String.class, "existHQ", false, "EXIST_HQ");
    }

}
