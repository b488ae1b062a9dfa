/*
 * Ties the thirteen DAOs to one schema version. The static helpers create or drop every table in a
 * fixed order. The constructor registers each DAO class so its config lands in daoConfigMap, and
 * newSession hands that map to a DaoSession that shares this master's database handle. OpenHelper
 * creates all tables when Android's SQLite helper finds a new database. DevOpenHelper handles any
 * version change by dropping and recreating every table.
 */
package com.calrovio.music.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 210): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper and the base class. Raising it makes the open helper call
     * onUpgrade for a database file created under a lower number.
     */
    public static final int SCHEMA_VERSION = 210;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed through to each table, so with true the existing tables are kept
        // and only absent ones are created.
        CacheMusicDao.createTable(db, ifNotExists);
        FavFileDao.createTable(db, ifNotExists);
        FavoriteDao.createTable(db, ifNotExists);
        LocalFileDao.createTable(db, ifNotExists);
        LocalMusicDao.createTable(db, ifNotExists);
        NetFileDao.createTable(db, ifNotExists);
        PlayHistoryDao.createTable(db, ifNotExists);
        PlayQueueDao.createTable(db, ifNotExists);
        QueueFileDao.createTable(db, ifNotExists);
        SDCardMusicDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SingerDao.createTable(db, ifNotExists);
        SongBookDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CacheMusicDao.dropTable(db, ifExists);
        FavFileDao.dropTable(db, ifExists);
        FavoriteDao.dropTable(db, ifExists);
        LocalFileDao.dropTable(db, ifExists);
        LocalMusicDao.dropTable(db, ifExists);
        NetFileDao.dropTable(db, ifExists);
        PlayHistoryDao.dropTable(db, ifExists);
        PlayQueueDao.dropTable(db, ifExists);
        QueueFileDao.dropTable(db, ifExists);
        SDCardMusicDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SingerDao.dropTable(db, ifExists);
        SongBookDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named database file, running onCreate or onUpgrade
        // first when needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both kinds of handle go
        // through the same constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass builds a DaoConfig for that class in daoConfigMap. DaoSession
        // looks up every one of these classes, so a DAO added to the schema must also be
        // registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CacheMusicDao.class);
        registerDaoClass(FavFileDao.class);
        registerDaoClass(FavoriteDao.class);
        registerDaoClass(LocalFileDao.class);
        registerDaoClass(LocalMusicDao.class);
        registerDaoClass(NetFileDao.class);
        registerDaoClass(PlayHistoryDao.class);
        registerDaoClass(PlayQueueDao.class);
        registerDaoClass(QueueFileDao.class);
        registerDaoClass(SDCardMusicDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SingerDao.class);
        registerDaoClass(SongBookDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default Session scope keeps one entity instance per key within the session, so
        // repeated loads of the same row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller chooses the identity scope, for example None to turn off the per-session
        // entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new, empty database, where no table
            // can exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a table absent from the old schema does not abort the
            // upgrade. onCreate then builds the current schema from scratch.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
