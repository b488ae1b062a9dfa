/*
 * Holds one DAO for each entity type for the life of a session. For each DAO, the constructor
 * clones the config from the master's map, gives the clone an identity scope of the requested
 * type, builds the DAO on that clone with this session, and registers the DAO against its entity
 * class. The base session can then route generic calls by an entity's class. Each session's
 * configs carry their own scopes, so entities cached in one session are not returned by another
 * session opened from the same DaoMaster. clear empties every scope, and the getters return the
 * instances built once in the constructor.
 */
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept so that clear can reach each DAO's identity scope; each entry is this session's clone,
     * not the master's map entry.
     */
    private final DaoConfig cacheMusicDaoConfig;
    private final DaoConfig favFileDaoConfig;
    private final DaoConfig favoriteDaoConfig;
    private final DaoConfig localFileDaoConfig;
    private final DaoConfig localMusicDaoConfig;
    private final DaoConfig netFileDaoConfig;
    private final DaoConfig playHistoryDaoConfig;
    private final DaoConfig playQueueDaoConfig;
    private final DaoConfig queueFileDaoConfig;
    private final DaoConfig sDCardMusicDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig singerDaoConfig;
    private final DaoConfig songBookDaoConfig;

    /**
     * Created once in the constructor and returned by the getters, so every caller using this
     * session shares the same DAO instance.
     */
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

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap.get must find each DAO class; DaoMaster's constructor registers all
        // thirteen. A missing entry would make clone throw a NullPointerException. The scope is
        // set up on the clone, not on the map entry, so the master's config stays unchanged.
        cacheMusicDaoConfig = daoConfigMap.get(CacheMusicDao.class).clone();
        // Repeated for each DAO with the same type, so every table in the session follows one
        // caching rule.
        cacheMusicDaoConfig.initIdentityScope(type);

        favFileDaoConfig = daoConfigMap.get(FavFileDao.class).clone();
        favFileDaoConfig.initIdentityScope(type);

        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);

        localFileDaoConfig = daoConfigMap.get(LocalFileDao.class).clone();
        localFileDaoConfig.initIdentityScope(type);

        localMusicDaoConfig = daoConfigMap.get(LocalMusicDao.class).clone();
        localMusicDaoConfig.initIdentityScope(type);

        netFileDaoConfig = daoConfigMap.get(NetFileDao.class).clone();
        netFileDaoConfig.initIdentityScope(type);

        playHistoryDaoConfig = daoConfigMap.get(PlayHistoryDao.class).clone();
        playHistoryDaoConfig.initIdentityScope(type);

        playQueueDaoConfig = daoConfigMap.get(PlayQueueDao.class).clone();
        playQueueDaoConfig.initIdentityScope(type);

        queueFileDaoConfig = daoConfigMap.get(QueueFileDao.class).clone();
        queueFileDaoConfig.initIdentityScope(type);

        sDCardMusicDaoConfig = daoConfigMap.get(SDCardMusicDao.class).clone();
        sDCardMusicDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        singerDaoConfig = daoConfigMap.get(SingerDao.class).clone();
        singerDaoConfig.initIdentityScope(type);

        songBookDaoConfig = daoConfigMap.get(SongBookDao.class).clone();
        songBookDaoConfig.initIdentityScope(type);

        // Every config exists before any DAO is built. Each DAO gets the session's config, so its
        // loads and stores go through this session's identity scope.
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

        // Maps each entity class to its DAO, so the base session's generic insert, update, delete
        // and load calls can pick the DAO from an entity's class.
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
     * Empties every DAO's entity cache without touching database rows. Objects loaded earlier
     * remain usable, but later loads build new instances instead of returning the cached ones.
     */
    public void clear() {
        cacheMusicDaoConfig.clearIdentityScope();
        favFileDaoConfig.clearIdentityScope();
        favoriteDaoConfig.clearIdentityScope();
        localFileDaoConfig.clearIdentityScope();
        localMusicDaoConfig.clearIdentityScope();
        netFileDaoConfig.clearIdentityScope();
        playHistoryDaoConfig.clearIdentityScope();
        playQueueDaoConfig.clearIdentityScope();
        queueFileDaoConfig.clearIdentityScope();
        sDCardMusicDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        singerDaoConfig.clearIdentityScope();
        songBookDaoConfig.clearIdentityScope();
    }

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
