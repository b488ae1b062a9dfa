/*
 * Maps FavFile entities to rows of the FAV_FILE table for greenDAO, in the same shape as
 * CacheMusicDao: static DDL helpers, two bindValues overloads that fill statement parameters,
 * readEntity methods that rebuild an entity from a cursor row, and key handling on the Long _id
 * column. It also serves Favorite's to-many link to its files: _queryFavorite_Files lists the
 * FavFile rows whose FID equals a given key, using one lazily built query shared across threads.
 * SIZE is the only column declared NOT NULL. It maps to a primitive int, so it is bound and read
 * without a null check.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.FavFile;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "FAV_FILE".
 */
public class FavFileDao extends AbstractDao<FavFile, Long> {

    public static final String TABLENAME = "FAV_FILE";

    /**
     * Properties of entity FavFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * FID holds the key of the Favorite a file belongs to; _queryFavorite_Files filters on
         * this column.
         */
        public final static Property Fid = new Property(1, Long.class, "fid", false, "FID");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        /**
         * Declared with int.class, a primitive, so the entity cannot hold null here; the column is
         * created NOT NULL to match.
         */
        public final static Property Size = new Property(3, int.class, "size", false, "SIZE");
        public final static Property Format = new Property(4, String.class, "format", false, "FORMAT");
        public final static Property Quality = new Property(5, String.class, "quality", false, "QUALITY");
        public final static Property Br = new Property(6, String.class, "br", false, "BR");
    }

    /**
     * Null until the first call of _queryFavorite_Files, which builds it under synchronized(this);
     * it is reused after that.
     */
    private Query<FavFile> favorite_FilesQuery;

    public FavFileDao(DaoConfig config) {
        super(config);
    }
    
    public FavFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SIZE is NOT NULL, so an insert with no value there would fail; both bindValues overloads
        // therefore always bind it.
        db.execSQL("CREATE TABLE " + constraint + "\"FAV_FILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FID\" INTEGER," + // 1: fid
                "\"MID\" TEXT," + // 2: mid
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"FORMAT\" TEXT," + // 4: format
                "\"QUALITY\" TEXT," + // 5: quality
                "\"BR\" TEXT);"); // 6: br
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAV_FILE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FavFile entity) {
        // Nullable fields are skipped below, so without this clear a reused statement would keep
        // the previous entity's values for them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long fid = entity.getFid();
        if (fid != null) {
            // A null fid leaves FID as NULL, and an equality filter on FID never matches a NULL
            // cell, so _queryFavorite_Files does not return that row.
            stmt.bindLong(2, fid);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
        // Bound without a check, because getSize returns a primitive int and has no null case to
        // skip.
        stmt.bindLong(4, entity.getSize());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(5, format);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(6, quality);
        }
 
        String br = entity.getBr();
        if (br != null) {
            stmt.bindString(7, br);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavFile entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement. In both, parameters 1
        // to 7 must follow the column order in createTable.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long fid = entity.getFid();
        if (fid != null) {
            stmt.bindLong(2, fid);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
        stmt.bindLong(4, entity.getSize());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(5, format);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(6, quality);
        }
 
        String br = entity.getBr();
        if (br != null) {
            stmt.bindString(7, br);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FavFile readEntity(Cursor cursor, int offset) {
        // SIZE is read with getInt and no isNull check, which matches its NOT NULL declaration;
        // every other NULL column becomes null. For example, with offset 0, column 1 is FID and
        // column 3 is SIZE.
        FavFile entity = new FavFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mid
            cursor.getInt(offset + 3), // size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // format
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // quality
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // br
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavFile entity, int offset) {
        // Overwrites every field of the given entity, id included, from the row's columns starting
        // at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getInt(offset + 3));
        entity.setFormat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuality(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FavFile entity, long rowId) {
        // Stores the row id SQLite assigned on the entity, so later updates and deletes of this
        // object reach its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FavFile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FavFile entity) {
        return entity.getId() != null;
    }

    /** Internal query to resolve the "favorite_Files" to-many relationship of Favorite. */
    public List<FavFile> _queryFavorite_Files(Long fid) {
        // The lock covers only the lazy build, so when two threads call at once the query is still
        // built just once; after that the built Query is shared.
        synchronized (this) {
            if (favorite_FilesQuery == null) {
                QueryBuilder<FavFile> queryBuilder = queryBuilder();
                // eq(null) only sets up parameter 0 as a placeholder; each call supplies the real
                // value through setParameter below.
                queryBuilder.where(Properties.Fid.eq(null));
                favorite_FilesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a Query owned by the calling thread, so setting the parameter
        // here does not disturb callers on other threads.
        Query<FavFile> query = favorite_FilesQuery.forCurrentThread();
        // For example, fid 5 lists every FavFile row whose FID is 5, in whatever order SQLite
        // returns them.
        query.setParameter(0, fid);
        return query.list();
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run UPDATE statements on stored FavFile rows.
        return true;
    }
    
}
