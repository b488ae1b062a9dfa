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

    public synchronized void initDatabase() {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(Utils.getApp(), DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    /** Screens read the session in field initializers, so it opens on first use too. */
    public DaoSession getDaoSession() {
        initDatabase();
        return daoSession;
    }
}
