/*
 * Maps CacheMusic entities to rows of the CACHE_MUSIC table for greenDAO. The static createTable
 * and dropTable build the table's SQL, the two bindValues overloads copy an entity's fields into
 * statement parameters, and the readEntity methods build or refill an entity from a cursor row.
 * Both paths follow the column order set by the Properties ordinals: binding uses 1-based
 * parameters, and reading uses offset plus ordinal. The Long key in _id is written back to the
 * entity after insert, and isEntityUpdateable lets greenDAO update stored rows in place.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.CacheMusic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_MUSIC".
 */
public class CacheMusicDao extends AbstractDao<CacheMusic, Long> {

    /**
     * Table name for callers that build raw SQL; it must match the quoted name used in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "CACHE_MUSIC";

    /**
     * Properties of entity CacheMusic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key. Each ordinal is that column's position after
         * offset in the rows that readEntity reads, so reordering these shifts every column read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property CacheUrl = new Property(2, String.class, "cacheUrl", false, "CACHE_URL");
        public final static Property CachePath = new Property(3, String.class, "cachePath", false, "CACHE_PATH");
        public final static Property Br = new Property(4, String.class, "br", false, "BR");
        public final static Property Quality = new Property(5, String.class, "quality", false, "QUALITY");
    }


    /**
     * Builds the DAO without a DaoSession; DaoSession itself uses the two-argument constructor
     * below.
     */
    public CacheMusicDao(DaoConfig config) {
        super(config);
    }
    
    public CacheMusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "CACHE_MUSIC", so
        // a second call leaves the existing table alone instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the row id and assigns one
        // when the bound value is NULL; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_MUSIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"CACHE_URL\" TEXT," + // 2: cacheUrl
                "\"CACHE_PATH\" TEXT," + // 3: cachePath
                "\"BR\" TEXT," + // 4: br
                "\"QUALITY\" TEXT);"); // 5: quality
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE "CACHE_MUSIC", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_MUSIC\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheMusic entity) {
        // The statement is reused across entities, and null fields are skipped below. Without this
        // clear, a skipped parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and SQLite picks the row id on
        // insert. Parameter numbers are 1-based, one past each Properties ordinal.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(3, cacheUrl);
        }
 
        String cachePath = entity.getCachePath();
        if (cachePath != null) {
            stmt.bindString(4, cachePath);
        }
 
        String br = entity.getBr();
        if (br != null) {
            stmt.bindString(5, br);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(6, quality);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheMusic entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // overloads must change together when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(3, cacheUrl);
        }
 
        String cachePath = entity.getCachePath();
        if (cachePath != null) {
            stmt.bindString(4, cachePath);
        }
 
        String br = entity.getBr();
        if (br != null) {
            stmt.bindString(5, br);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(6, quality);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns start in the row, so
        // with offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheMusic readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong or getString alone would not
        // give null for a NULL cell. For example, a row whose MID is NULL yields an entity with
        // mid null.
        CacheMusic entity = new CacheMusic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cacheUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cachePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // br
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // quality
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheMusic entity, int offset) {
        // Refills an existing entity instead of allocating one. Every field is overwritten, id
        // included, so values set earlier on the object do not survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCachePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuality(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CacheMusic entity, long rowId) {
        // Stores the row id SQLite assigned on the entity, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CacheMusic entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CacheMusic entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run UPDATE statements against this table.
        return true;
    }
    
}
