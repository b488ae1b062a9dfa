package com.calrovio.music.util

import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.PlayHistoryDao
import com.calrovio.music.db.table.PlayHistory

/**
 * The local lists the player keeps: the play history, in the PLAY_HISTORY table, oldest first.
 */
object PlaylistStore {

    /** The songs played, oldest first; a song played again moves to the end. */
    val all: MutableList<Music>
        get() = DBManager.getInstance().daoSession.playHistoryDao.queryBuilder()
            .orderAsc(PlayHistoryDao.Properties.Id).list()
            .map { toMusic(it) }.toMutableList()

    /** Records a song as the latest played. */
    @JvmStatic
    fun addPlayHistory(music: Music) {
        val dao = DBManager.getInstance().daoSession.playHistoryDao
        dao.queryBuilder().where(PlayHistoryDao.Properties.Mid.eq(music.mid)).buildDelete().executeDeleteWithoutDetachingEntities()
        dao.detachAll()
        dao.insert(PlayHistory(null, music.mid, music.title, music.albumId, music.album, music.artist, music.artistId,
            music.uri, music.coverBig, music.lyric, music.type))
    }

    private fun toMusic(row: PlayHistory): Music = Music().apply {
        mid = row.mid
        title = row.name
        albumId = row.album
        album = row.albumname
        artist = row.artist
        artistId = row.artistID
        uri = row.url_id
        coverBig = row.pic_id
        lyric = row.lyric_id
        type = row.source
    }
}
