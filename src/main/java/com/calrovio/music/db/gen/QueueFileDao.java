/*
 * Maps QueueFile entities to the seven-column QUEUE_FILE table using greenDAO. Unlike the other
 * columns, SIZE is NOT NULL: it is always bound and read without a null check. FID is a nullable
 * integer, and _queryPlayQueue_Files returns every row whose FID equals a given value. This DAO
 * keeps no session and does not override attachEntity. Column order, 1-based bind positions,
 * cursor offsets and Property ordinals must stay aligned across the class.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.QueueFile;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class QueueFileDao extends AbstractDao<QueueFile, Long> {

    public static final String TABLENAME = "QUEUE_FILE";
    /**
     * Built lazily on the first _queryPlayQueue_Files call and reused afterward; access to it is
     * guarded by this DAO's monitor.
     */
    private Query<QueueFile> playQueue_FilesQuery;

    public QueueFileDao(DaoConfig config) {
        super(config);
    }

    public QueueFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns creation of an already existing table into a no-op instead of an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SIZE is the only NOT NULL column; inserting a row without it fails. `_id` is INTEGER
        // PRIMARY KEY, so a NULL key gets a generated rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"QUEUE_FILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FID\" INTEGER," + // 1: fid
                "\"MID\" TEXT," + // 2: mid
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"FORMAT\" TEXT," + // 4: format
                "\"QUALITY\" TEXT," + // 5: quality
                "\"BR\" TEXT);"); // 6: br
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUEUE_FILE\"";
        db.execSQL(sql);
    }

    /**
     * 传递参数
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QueueFile entity) {
        // Resets every parameter to NULL, so null fields skipped below write NULL rather than a
        // value left over from the previous entity.
        stmt.clearBindings();

        // Bind position is column index plus one, e.g. FID is column 1 and binds at 2.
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
        // Bound unconditionally, with no null check like the other fields, so SIZE always gets a
        // value and its NOT NULL constraint is met.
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
     * Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type; the
     * two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QueueFile entity) {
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

    /**
     * 获取主键
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // `offset` marks where this entity's columns start in the cursor row. The isNull check
        // keeps a NULL key null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 获取对应实体
     */
    @Override
    public QueueFile readEntity(Cursor cursor, int offset) {
        // SIZE is read with getInt and no isNull check, relying on the NOT NULL column. The other
        // six columns map NULL to null.
        QueueFile entity = new QueueFile( //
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

    /**
     * 转化定位实体
     */
    @Override
    public void readEntity(Cursor cursor, QueueFile entity, int offset) {
        // Overwrites every field of an existing entity using the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getInt(offset + 3));
        entity.setFormat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuality(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * 更新key
     */
    @Override
    protected final Long updateKeyAfterInsert(QueueFile entity, long rowId) {
        // The rowid from the insert becomes the entity's id and is also returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * 获取id
     */
    @Override
    public Long getKey(QueueFile entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * 判断有无key
     */
    @Override
    public boolean hasKey(QueueFile entity) {
        // There is no null guard, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /**
     * 判断可更新
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * 返回对应列表
     */
    public List<QueueFile> _queryPlayQueue_Files(Long fid) {
        // Builds the shared query at most once: the lock stops two threads from both seeing null
        // and each building one.
        synchronized (this) {
            if (playQueue_FilesQuery == null) {
                QueryBuilder<QueueFile> queryBuilder = queryBuilder();
                // The eq(null) argument only creates the FID placeholder (parameter 0); the real
                // value is set per call below.
                queryBuilder.where(Properties.Fid.eq(null));
                playQueue_FilesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting its parameter
        // here does not change queries running on other threads.
        Query<QueueFile> query = playQueue_FilesQuery.forCurrentThread();
        // Binds `fid` to the FID placeholder. In SQL, FID = NULL matches nothing, so a null `fid`
        // returns an empty list.
        query.setParameter(0, fid);
        return query.list();
    }

    /**
     * Ordinals 0 to 6 equal the cursor offsets. Size is declared int.class, matching the
     * unconditional bind and getInt read; only Id is flagged as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, Long.class, "fid", false, "FID");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        public final static Property Size = new Property(3, int.class, "size", false, "SIZE");
        public final static Property Format = new Property(4, String.class, "format", false, "FORMAT");
        public final static Property Quality = new Property(5, String.class, "quality", false, "QUALITY");
        public final static Property Br = new Property(6, String.class, "br", false, "BR");
    }

}
