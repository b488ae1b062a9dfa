/*
 * Maps NetFile objects to the NET_FILE table through greenDAO's AbstractDao, with Properties
 * ordinals, CREATE TABLE column order, bind positions (ordinal plus one) and cursor offsets lining
 * up column for column. Besides the bind, read and key methods the base DAO calls, it keeps one
 * lazily built query that lists the NetFile rows whose FID column equals a given value, used to
 * load the files of a PlayHistory. The session passed to the two-argument constructor goes only to
 * the base class.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.NetFile;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "NET_FILE".
 */
public class NetFileDao extends AbstractDao<NetFile, Long> {

    public static final String TABLENAME = "NET_FILE";

    /**
     * Properties of entity NetFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * fid is a nullable Long, bound only when set; it is the column _queryPlayHistory_Files
         * filters on.
         */
        public final static Property Fid = new Property(1, Long.class, "fid", false, "FID");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        /**
         * size is a primitive int, so its column is NOT NULL, always bound with bindLong and read
         * back with getInt.
         */
        public final static Property Size = new Property(3, int.class, "size", false, "SIZE");
        public final static Property Format = new Property(4, String.class, "format", false, "FORMAT");
        public final static Property Quality = new Property(5, String.class, "quality", false, "QUALITY");
        public final static Property Br = new Property(6, String.class, "br", false, "BR");
    }

    /**
     * Built on the first call to _queryPlayHistory_Files and reused afterwards; created under
     * synchronized(this).
     */
    private Query<NetFile> playHistory_FilesQuery;

    public NetFileDao(DaoConfig config) {
        super(config);
    }
    
    public NetFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so an insert with no id bound gets one
        // assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"NET_FILE\" (" + //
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetFile entity) {
        // Clearing first makes every null field skipped below bind as SQL NULL instead of a value
        // kept from an earlier entity on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        Long fid = entity.getFid();
        if (fid != null) {
            stmt.bindLong(2, fid.longValue());
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
        // Position 4 is ordinal 3; size is bound even when zero because the column cannot be NULL.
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

    /**
     * Mirror of the method above for Android's SQLiteStatement; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NetFile entity) {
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

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NetFile readEntity(Cursor cursor, int offset) {
        // Arguments follow column order shifted by offset; with offset 0, fid comes from index 1
        // and size from index 3.
        NetFile entity = new NetFile( //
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
    public void readEntity(Cursor cursor, NetFile entity, int offset) {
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
    protected final Long updateKeyAfterInsert(NetFile entity, long rowId) {
        // The rowid SQLite assigned becomes the entity's id, since _id aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NetFile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NetFile entity) {
        return entity.getId() != null;
    }

    /** Internal query to resolve the "files" to-many relationship of PlayHistory. */
    public List<NetFile> _queryPlayHistory_Files(Long fid) {
        // The lock makes concurrent first calls build and store a single query instead of racing
        // on the field.
        synchronized (this) {
            if (playHistory_FilesQuery == null) {
                QueryBuilder<NetFile> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the actual fid is set on each call below.
                queryBuilder.where(Properties.Fid.eq(null));
                playHistory_FilesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query instance owned by the calling thread, so setting its
        // parameter does not disturb other threads using the shared query.
        Query<NetFile> query = playHistory_FilesQuery.forCurrentThread();
        query.setParameter(0, fid);
        // Runs the query now and returns every NET_FILE row whose FID equals fid, each read
        // through readEntity.
        return query.list();
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
