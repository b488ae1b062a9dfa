/*
 * Reads LOCAL_MUSIC rows whose localPath is set and maps each to a Music of type "local".
 */
package com.calrovio.music.util

import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.LocalMusicDao

/**
 * The downloaded songs: the download records (LOCAL_MUSIC) whose file the scanner has found.
 */
object LocalMusicRepository {
    fun getAll(): List<Music> = DBManager.getInstance().daoSession.localMusicDao.queryBuilder()
            .where(LocalMusicDao.Properties.LocalPath.isNotNull).list()
            .map { row ->
                Music().apply {
                    mid = row.mid
                    title = row.title
                    artist = row.singerName
                    coverUri = row.coverPic
                    // The song plays from the file path the scanner stored, which is why rows
                    // without one are filtered out.
                    uri = row.localPath
                    type = "local"
                }
            }
}
