/*
 * Maps SongBook objects to the SONG_BOOK table through greenDAO's AbstractDao, keyed by a Long
 * "_id". Unlike the string columns, sourceid is a primitive int stored in a NOT NULL column, so it
 * is bound and read without any null check. Bind indexes are the Properties ordinals plus one and
 * cursor reads use offset plus the ordinal, so id, sourceid, name and source must keep this order
 * everywhere.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.SongBook;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SONG_BOOK".
*/
public class SongBookDao extends AbstractDao<SongBook, Long> {

     public static final String TABLENAME = "SONG_BOOK";

    /** 
     * Properties of entity SongBook.
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties{
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks sourceid as a primitive that cannot be null, which matches its NOT NULL
         * column.
         */
        public final static Property Sourceid = new Property(1, int.class, "sourceid", false, "SOURCEID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
    } ;


    public SongBookDao(DaoConfig config){
        super(config);
    }

    public SongBookDao(DaoConfig config, DaoSession daoSession){
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SOURCEID is NOT NULL and is always bound from the int field, while NAME and SOURCE
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_BOOK\" (" + 
            "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
            "\"SOURCEID\" INTEGER NOT NULL ," + // 1: sourceid
            "\"NAME\" TEXT," + // 2: name
            "\"SOURCE\" TEXT);"); // 3: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_BOOK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SongBook entity) {
        // Clearing resets all four parameters to NULL, so skipped null strings do not keep values
        // from a previously bound row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // sourceid has ordinal 1, so it binds at index 2, between the key and name, with no null
        // check.
        stmt.bindLong(2, entity.getSourceid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    /**
     * Identical binding for Android's SQLiteStatement, and the two overloads must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SongBook entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSourceid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SongBook readEntity(Cursor cursor, int offset) {
        // With offset 0, sourceid is read from column 1 by getInt directly, since that column
        // cannot hold NULL. name and source, at columns 2 and 3, become null when NULL.
        SongBook entity = new SongBook( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sourceid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // source
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SongBook entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceid(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SongBook entity, long rowId) {
        // Stores the SQLite row id on the entity after the insert and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SongBook entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SongBook entity) {
        // Requires a non-null entity and is true once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
