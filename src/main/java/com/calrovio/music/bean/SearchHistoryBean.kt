package com.calrovio.music.bean

/** A saved search keyword: the SEARCH_HISTORY row under the name the search screens use. */
typealias SearchHistoryBean = com.calrovio.music.db.table.SearchHistory
