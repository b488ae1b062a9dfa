package com.calrovio.music.data.db

import com.calrovio.music.bean.SearchHistoryBean
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SearchHistoryDao

/**
 * The search history, in the SEARCH_HISTORY table the search screen also reads.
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

    fun removeHistory(title: String) {
        searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.Title.eq(title))
                .buildDelete().executeDeleteWithoutDetachingEntities()
    }
}
