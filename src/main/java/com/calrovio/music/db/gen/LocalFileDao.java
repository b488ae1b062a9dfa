/*
 * Maps LocalFile objects to rows of LOCAL_FILE through greenDAO's AbstractDao. It uses the same
 * scheme as the other DAO: createTable, bindValues, readEntity and Properties share one column
 * order, with bind positions starting at 1 and cursor offsets starting at 0. Unlike the other
 * columns, SIZE is NOT NULL and backed by a primitive int, so it is written and read without null
 * checks. _queryLocalMusic_Files returns all rows sharing one FID value; it builds its query on
 * the first call and reuses it for every later call.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.LocalFile;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class LocalFileDao extends AbstractDao<LocalFile, Long> {

    public static final String TABLENAME = "LOCAL_FILE";

  
    /**
     * Built on the first _queryLocalMusic_Files call and shared after that; the build step is
     * guarded by the lock on this DAO.
     */
    private Query<LocalFile> localMusic_FilesQuery;

    public LocalFileDao(DaoConfig config) {
        super(config);
    }
    
    public LocalFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FID is INTEGER here rather than TEXT; _id again gets a value from SQLite when the row is
        // inserted with NULL in that column.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_FILE\" (" +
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_FILE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalFile entity) {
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
        // size is a primitive, so there is no null check and it is always bound, as the NOT NULL
        // constraint on SIZE needs; a size of zero is stored as 0.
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
    protected final void bindValues(SQLiteStatement stmt, LocalFile entity) {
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
        // Must stay in step with the DatabaseStatement overload, binding all seven columns at the
        // same positions.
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
    public LocalFile readEntity(Cursor cursor, int offset) {
        // Size is read with getInt and no null check, since the column cannot hold NULL and the
        // field is a primitive int.
        LocalFile entity = new LocalFile(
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
    public void readEntity(Cursor cursor, LocalFile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Uses the same columns and offsets as the constructor form, and size again needs no null
        // check.
        entity.setSize(cursor.getInt(offset + 3));
        entity.setFormat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuality(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalFile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalFile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalFile entity) {
        return entity.getId() != null;
    }

    /** Internal query for the files of a LocalMusic, matched by fid. */
    public List<LocalFile> _queryLocalMusic_Files(Long fid) {
        // Locking only around the first build keeps two threads from each creating the shared
        // query; the per-call parameter work below runs outside the lock.
        synchronized (this) {
            if (localMusic_FilesQuery == null) {
                QueryBuilder<LocalFile> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real fid is supplied on each call
                // by setParameter.
                queryBuilder.where(Properties.Fid.eq(null));
                localMusic_FilesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the query, so setting the
        // parameter does not change the value another thread is using.
        Query<LocalFile> query = localMusic_FilesQuery.forCurrentThread();
        // Example: fid 42 makes the query match FID = 42, and list returns every LocalFile row
        // with that FID, or an empty list if there is none.
        query.setParameter(0, fid);
        return query.list();
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity LocalFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, Long.class, "fid", false, "FID");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        /**
         * Size uses int.class, the primitive type, to match the NOT NULL column and the getInt
         * reads that have no null check.
         */
        public final static Property Size = new Property(3, int.class, "size", false, "SIZE");
        public final static Property Format = new Property(4, String.class, "format", false, "FORMAT");
        public final static Property Quality = new Property(5, String.class, "quality", false, "QUALITY");
        public final static Property Br = new Property(6, String.class, "br", false, "BR");
    }

}
