/*
 * Maps LocalMusic objects to rows of the LOCAL_MUSIC SQLite table through greenDAO's AbstractDao,
 * keyed by a Long stored in the _id column. createTable and dropTable manage the schema. The base
 * DAO calls bindValues to copy an entity's fields into insert or update statements, readEntity and
 * readKey to turn cursor rows back into objects, and updateKeyAfterInsert to store the rowid
 * SQLite assigned. The Properties, the CREATE TABLE statement, the bind positions and the cursor
 * offsets must all agree: column n is Property ordinal n, cursor index offset+n and bind position
 * n+1. The session given to the two-argument constructor is kept and handed to each attached
 * entity.
 */
package com.calrovio.music.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calrovio.music.db.table.LocalMusic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_MUSIC".
 */
public class LocalMusicDao extends AbstractDao<LocalMusic, Long> {

    /**
     * The same name appears as literals inside createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "LOCAL_MUSIC";

    /**
     * Properties of entity LocalMusic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key, stored in the _id column; each
         * ordinal here is also that column's index relative to offset when reading a cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property SingerId = new Property(2, String.class, "singerId", false, "SINGER_ID");
        public final static Property SingerName = new Property(3, String.class, "singerName", false, "SINGER_NAME");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * fileSize is a primitive long, so unlike the other columns it is NOT NULL in the schema,
         * always bound and read without a null check.
         */
        public final static Property FileSize = new Property(5, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property LocalPath = new Property(6, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property LyricId = new Property(7, String.class, "lyricId", false, "LYRIC_ID");
        public final static Property Lyric = new Property(8, String.class, "lyric", false, "LYRIC");
        public final static Property SingerPic = new Property(9, String.class, "singerPic", false, "SINGER_PIC");
        public final static Property CoverPic = new Property(10, String.class, "coverPic", false, "COVER_PIC");
        public final static Property Br = new Property(11, String.class, "br", false, "BR");
        public final static Property Format = new Property(12, String.class, "format", false, "FORMAT");
        public final static Property Source = new Property(13, String.class, "source", false, "SOURCE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and that null is what attachEntity passes on.
     */
    private DaoSession daoSession;


    public LocalMusicDao(DaoConfig config) {
        super(config);
    }
    
    public LocalMusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every open; with false an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An _id declared INTEGER PRIMARY KEY is SQLite's rowid, so a row inserted with id left
        // unbound gets a new rowid, which updateKeyAfterInsert then copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MUSIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"SINGER_ID\" TEXT," + // 2: singerId
                "\"SINGER_NAME\" TEXT," + // 3: singerName
                "\"TITLE\" TEXT," + // 4: title
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 5: fileSize
                "\"LOCAL_PATH\" TEXT," + // 6: localPath
                "\"LYRIC_ID\" TEXT," + // 7: lyricId
                "\"LYRIC\" TEXT," + // 8: lyric
                "\"SINGER_PIC\" TEXT," + // 9: singerPic
                "\"COVER_PIC\" TEXT," + // 10: coverPic
                "\"BR\" TEXT," + // 11: br
                "\"FORMAT\" TEXT," + // 12: format
                "\"SOURCE\" TEXT);"); // 13: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalMusic entity) {
        // Bindings stay on a statement between executions, so clearing first makes every null
        // field skipped below reach the database as SQL NULL rather than a value left from an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so that an insert lets SQLite choose the key.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String singerId = entity.getSingerId();
        if (singerId != null) {
            stmt.bindString(3, singerId);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(4, singerName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        // Bind positions are 1-based, one ahead of the Property ordinal: fileSize is ordinal 5 and
        // position 6.
        stmt.bindLong(6, entity.getFileSize());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(7, localPath);
        }
 
        String lyricId = entity.getLyricId();
        if (lyricId != null) {
            stmt.bindString(8, lyricId);
        }
 
        String lyric = entity.getLyric();
        if (lyric != null) {
            stmt.bindString(9, lyric);
        }
 
        String singerPic = entity.getSingerPic();
        if (singerPic != null) {
            stmt.bindString(10, singerPic);
        }
 
        String coverPic = entity.getCoverPic();
        if (coverPic != null) {
            stmt.bindString(11, coverPic);
        }
 
        String br = entity.getBr();
        if (br != null) {
            stmt.bindString(12, br);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(13, format);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(14, source);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for a raw Android SQLiteStatement; the two
     * must be kept in step whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalMusic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String singerId = entity.getSingerId();
        if (singerId != null) {
            stmt.bindString(3, singerId);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(4, singerName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getFileSize());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(7, localPath);
        }
 
        String lyricId = entity.getLyricId();
        if (lyricId != null) {
            stmt.bindString(8, lyricId);
        }
 
        String lyric = entity.getLyric();
        if (lyric != null) {
            stmt.bindString(9, lyric);
        }
 
        String singerPic = entity.getSingerPic();
        if (singerPic != null) {
            stmt.bindString(10, singerPic);
        }
 
        String coverPic = entity.getCoverPic();
        if (coverPic != null) {
            stmt.bindString(11, coverPic);
        }
 
        String br = entity.getBr();
        if (br != null) {
            stmt.bindString(12, br);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(13, format);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(14, source);
        }
    }

    @Override
    protected final void attachEntity(LocalMusic entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity and gives it the session kept from the
        // constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalMusic readEntity(Cursor cursor, int offset) {
        // Arguments follow column order shifted by offset; with offset 3, for rows whose first
        // three columns belong to something else, title is read from index 7 and fileSize from
        // index 8.
        LocalMusic entity = new LocalMusic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // singerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // singerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.getLong(offset + 5), // fileSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // localPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lyricId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lyric
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // singerPic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // coverPic
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // br
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // format
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // source
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalMusic entity, int offset) {
        // Refills an existing entity in place from the same columns as the constructor-based
        // readEntity, so both must match when a column is added or moved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSingerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSingerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.getLong(offset + 5));
        entity.setLocalPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLyricId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLyric(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSingerPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCoverPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFormat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSource(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalMusic entity, long rowId) {
        // rowId is the rowid SQLite assigned to the insert; because _id aliases the rowid, this is
        // the new primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalMusic entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalMusic entity) {
        // Unlike getKey this needs a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that entities of this type may be changed in place, such as receiving
        // their key after insert.
        return true;
    }
    
}
