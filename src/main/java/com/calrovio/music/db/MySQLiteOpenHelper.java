/*
 * Upgrades the greenDAO schema by passing MigrationHelper the listed DAO classes and a listener
 * that drops and recreates every table through DaoMaster. The same full migration runs for any
 * upgrade, because oldVersion and newVersion are never read.
 */
package com.calrovio.music.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calrovio.music.db.gen.CacheMusicDao;
import com.calrovio.music.db.gen.DaoMaster;
import com.calrovio.music.db.gen.FavFileDao;
import com.calrovio.music.db.gen.FavoriteDao;
import com.calrovio.music.db.gen.LocalFileDao;
import com.calrovio.music.db.gen.LocalMusicDao;
import com.calrovio.music.db.gen.NetFileDao;
import com.calrovio.music.db.gen.PlayHistoryDao;
import com.calrovio.music.db.gen.PlayQueueDao;
import com.calrovio.music.db.gen.QueueFileDao;
import com.calrovio.music.db.gen.SDCardMusicDao;
import com.calrovio.music.db.gen.SearchHistoryDao;
import com.calrovio.music.db.gen.SingerDao;
import com.calrovio.music.db.gen.SongBookDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper
{

    /**
     * Opens the named database through the DaoMaster helper, passing factory on unchanged; the
     * platform helper accepts a null factory.
     */
    public MySQLiteOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion,
                          int newVersion)
    {
        // MigrationHelper calls back into the listener below for the drop and the recreate, so the
        // set of tables it rebuilds is the set DaoMaster knows. The trailing DAO classes name the
        // tables whose rows it carries across.
        MigrationHelper.migrate(db,
                new MigrationHelper.ReCreateAllTableListener()
                {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists)
                    {
                        // MigrationHelper decides ifNotExists; when it is true, a table that
                        // already exists is skipped rather than failing the create.
                        DaoMaster.createAllTables(db, ifNotExists);
                    }
                    @Override
                    public void onDropAllTables(Database db, boolean ifExists)
                    {
                        // When ifExists is true, dropping a table that is not present raises no
                        // error.
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },
                // 此处填写我们所创建的Dao类
                PlayQueueDao.class,
                QueueFileDao.class,

                FavoriteDao.class,
                FavFileDao.class,

                PlayHistoryDao.class,

                NetFileDao.class,

                LocalMusicDao.class,
                LocalFileDao.class,
                CacheMusicDao.class,
                SingerDao.class,
                SDCardMusicDao.class,

                SongBookDao.class,

                SearchHistoryDao.class
        );
    }

}
