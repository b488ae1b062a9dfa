package com.calrovio.music.db;

import com.blankj.utilcode.util.Utils;
import com.calrovio.music.db.gen.DaoMaster;
import com.calrovio.music.db.gen.DaoSession;

/**
 * Opens the app's greenDAO database once, through MySQLiteOpenHelper (schema version and upgrade as
 * DaoMaster gives them), and hands out its session.
 */
public class DBManager {
    private static final String DB_NAME = "music.db";
    private static final DBManager INSTANCE = new DBManager();

    private DaoSession daoSession;

    public static DBManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database of the running application. */
    public synchronized void initDatabase() {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(Utils.getApp(), DB_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /** Screens read the session in field initializers, so it opens on first use too. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            initDatabase();
        }
        return daoSession;
    }
}
