package com.calrovio.music.db.gen;

import com.calrovio.music.db.table.CacheMusic;
import com.calrovio.music.db.table.FavFile;
import com.calrovio.music.db.table.Favorite;
import com.calrovio.music.db.table.LocalFile;
import com.calrovio.music.db.table.LocalMusic;
import com.calrovio.music.db.table.NetFile;
import com.calrovio.music.db.table.PlayHistory;
import com.calrovio.music.db.table.PlayQueue;
import com.calrovio.music.db.table.QueueFile;
import com.calrovio.music.db.table.SDCardMusic;
import com.calrovio.music.db.table.SearchHistory;
import com.calrovio.music.db.table.Singer;
import com.calrovio.music.db.table.SongBook;

import java.util.Map;

import org.greenrobot.a.c.d_2;
import org.greenrobot.a.c_2;
import org.greenrobot.a.d.a_2;

/**
 * Holds one DAO per table for a single session, built from the per-DAO configs that DaoMaster
 * collected. Each newSession call produces a separate instance.
 */
public class DaoSession extends c_2 {

    private final a_2 cacheMusicDaoConfig;
    private final a_2 favFileDaoConfig;
    private final a_2 favoriteDaoConfig;
    private final a_2 localFileDaoConfig;
    private final a_2 localMusicDaoConfig;
    private final a_2 netFileDaoConfig;
    private final a_2 playHistoryDaoConfig;
    private final a_2 playQueueDaoConfig;
    private final a_2 queueFileDaoConfig;
    private final a_2 sDCardMusicDaoConfig;
    private final a_2 searchHistoryDaoConfig;
    private final a_2 singerDaoConfig;
    private final a_2 songBookDaoConfig;

    private final CacheMusicDao cacheMusicDao;
    private final FavFileDao favFileDao;
    private final FavoriteDao favoriteDao;
    private final LocalFileDao localFileDao;
    private final LocalMusicDao localMusicDao;
    private final NetFileDao netFileDao;
    private final PlayHistoryDao playHistoryDao;
    private final PlayQueueDao playQueueDao;
    private final QueueFileDao queueFileDao;
    private final SDCardMusicDao sDCardMusicDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SingerDao singerDao;
    private final SongBookDao songBookDao;

    public DaoSession(org.greenrobot.a.b.a_2 db, d_2 type, Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Every DAO class registered in DaoMaster needs an entry in daoConfigMap. A missing entry
        // makes get return null, and the chained call throws NullPointerException. The session
        // type is applied to each config before any DAO below is constructed from it.
        cacheMusicDaoConfig = daoConfigMap.get(CacheMusicDao.class).a();
        cacheMusicDaoConfig.a(type);

        favFileDaoConfig = daoConfigMap.get(FavFileDao.class).a();
        favFileDaoConfig.a(type);

        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).a();
        favoriteDaoConfig.a(type);

        localFileDaoConfig = daoConfigMap.get(LocalFileDao.class).a();
        localFileDaoConfig.a(type);

        localMusicDaoConfig = daoConfigMap.get(LocalMusicDao.class).a();
        localMusicDaoConfig.a(type);

        netFileDaoConfig = daoConfigMap.get(NetFileDao.class).a();
        netFileDaoConfig.a(type);

        playHistoryDaoConfig = daoConfigMap.get(PlayHistoryDao.class).a();
        playHistoryDaoConfig.a(type);

        playQueueDaoConfig = daoConfigMap.get(PlayQueueDao.class).a();
        playQueueDaoConfig.a(type);

        queueFileDaoConfig = daoConfigMap.get(QueueFileDao.class).a();
        queueFileDaoConfig.a(type);

        sDCardMusicDaoConfig = daoConfigMap.get(SDCardMusicDao.class).a();
        sDCardMusicDaoConfig.a(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).a();
        searchHistoryDaoConfig.a(type);

        singerDaoConfig = daoConfigMap.get(SingerDao.class).a();
        singerDaoConfig.a(type);

        songBookDaoConfig = daoConfigMap.get(SongBookDao.class).a();
        songBookDaoConfig.a(type);

        // DAOs are created only after every config has received the session type. Each DAO also
        // receives this session.
        cacheMusicDao = new CacheMusicDao(cacheMusicDaoConfig, this);
        favFileDao = new FavFileDao(favFileDaoConfig, this);
        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        localFileDao = new LocalFileDao(localFileDaoConfig, this);
        localMusicDao = new LocalMusicDao(localMusicDaoConfig, this);
        netFileDao = new NetFileDao(netFileDaoConfig, this);
        playHistoryDao = new PlayHistoryDao(playHistoryDaoConfig, this);
        playQueueDao = new PlayQueueDao(playQueueDaoConfig, this);
        queueFileDao = new QueueFileDao(queueFileDaoConfig, this);
        sDCardMusicDao = new SDCardMusicDao(sDCardMusicDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        singerDao = new SingerDao(singerDaoConfig, this);
        songBookDao = new SongBookDao(songBookDaoConfig, this);

        // Each entity class is registered against exactly one DAO. Omitting a line leaves that
        // entity without a DAO in this session, even though its config and DAO above exist.
        registerDao(CacheMusic.class, cacheMusicDao);
        registerDao(FavFile.class, favFileDao);
        registerDao(Favorite.class, favoriteDao);
        registerDao(LocalFile.class, localFileDao);
        registerDao(LocalMusic.class, localMusicDao);
        registerDao(NetFile.class, netFileDao);
        registerDao(PlayHistory.class, playHistoryDao);
        registerDao(PlayQueue.class, playQueueDao);
        registerDao(QueueFile.class, queueFileDao);
        registerDao(SDCardMusic.class, sDCardMusicDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Singer.class, singerDao);
        registerDao(SongBook.class, songBookDao);
    }
    
    /**
     * A new table's config must be added here as well, or clear will skip it while handling all
     * the others.
     */
    public void clear() {
        cacheMusicDaoConfig.c();
        favFileDaoConfig.c();
        favoriteDaoConfig.c();
        localFileDaoConfig.c();
        localMusicDaoConfig.c();
        netFileDaoConfig.c();
        playHistoryDaoConfig.c();
        playQueueDaoConfig.c();
        queueFileDaoConfig.c();
        sDCardMusicDaoConfig.c();
        searchHistoryDaoConfig.c();
        singerDaoConfig.c();
        songBookDaoConfig.c();
    }

    /**
     * The fields are final, so each getter returns the same DAO for the whole life of the session.
     */
    public CacheMusicDao getCacheMusicDao() {
        return cacheMusicDao;
    }

    public FavFileDao getFavFileDao() {
        return favFileDao;
    }

    public FavoriteDao getFavoriteDao() {
        return favoriteDao;
    }

    public LocalFileDao getLocalFileDao() {
        return localFileDao;
    }

    public LocalMusicDao getLocalMusicDao() {
        return localMusicDao;
    }

    public NetFileDao getNetFileDao() {
        return netFileDao;
    }

    public PlayHistoryDao getPlayHistoryDao() {
        return playHistoryDao;
    }

    public PlayQueueDao getPlayQueueDao() {
        return playQueueDao;
    }

    public QueueFileDao getQueueFileDao() {
        return queueFileDao;
    }

    public SDCardMusicDao getSDCardMusicDao() {
        return sDCardMusicDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SingerDao getSingerDao() {
        return singerDao;
    }

    public SongBookDao getSongBookDao() {
        return songBookDao;
    }

}
