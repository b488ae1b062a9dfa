package com.calrovio.music.data.db

import com.calrovio.music.bean.Music
import com.calrovio.music.bean.SearchHistoryBean
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.LocalMusicDao
import com.calrovio.music.db.gen.SearchHistoryDao
import com.calrovio.music.db.table.LocalMusic
import com.calrovio.music.util.LocalMusicRepository

/**
 * The search history, in the SEARCH_HISTORY table the search screen also reads, and the records of
 * downloaded songs, in LOCAL_MUSIC.
 */
object MusicRecordManager {
    private val searchHistoryDao: SearchHistoryDao
        get() = DBManager.getInstance().daoSession.searchHistoryDao

    /** Keeps one row per keyword, the latest search last. */
    fun saveHistory(query: String) {
        removeHistory(query)
        searchHistoryDao.save(SearchHistoryBean(query))
    }

    fun getHistory(): MutableList<SearchHistoryBean> = searchHistoryDao.loadAll()

    /** The downloaded songs whose title or singer contains the key. */
    fun searchRecords(key: String): List<Music> = LocalMusicRepository.getAll()
            .filter { it.title?.contains(key) == true || it.artist?.contains(key) == true }

    fun deleteSearch(title: String) = removeHistory(title)

    fun clearHistory() = searchHistoryDao.deleteAll()

    fun removeHistory(title: String) {
        searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.Title.eq(title))
                .buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /**
     * Records a song being downloaded, once per mid; the downloaded list reads these rows.
     * `local` marks a song that is already a file on the device.
     */
    fun saveRecord(music: Music, local: Boolean) {
        val dao = DBManager.getInstance().daoSession.localMusicDao
        if (dao.queryBuilder().where(LocalMusicDao.Properties.Mid.eq(music.mid)).count() > 0) return
        val file = music.file?.firstOrNull()
        dao.insert(LocalMusic(null, music.mid, null, music.artist, music.title, 0, if (local) music.uri else null,
                null, null, null, music.coverUri, file?.br, file?.format, music.type))
    }
}
