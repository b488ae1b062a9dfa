package com.calrovio.music.util

import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.PlayHistoryDao
import com.calrovio.music.db.table.PlayHistory
import com.calrovio.music.http.bean.FileBean

/**
 * The local lists: the play history the player keeps, in the PLAY_HISTORY table, oldest first, and
 * the favourites sheet cached in the FAVORITE and FAV_FILE tables.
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

    /** The cached favourites sheet, in the order it was stored. */
    @JvmStatic
    fun getFavoriteList(): MutableList<Music> = DBManager.getInstance().daoSession.favoriteDao.loadAll().map { row ->
        Music().apply {
            mid = row.mid
            title = row.title
            albumId = row.albumId
            album = row.albumName
            artist = row.singerName
            artistId = row.singerId
            uri = row.urlId
            coverBig = row.picId
            lyric = row.lyricId
            type = row.source
            existSQ = row.existSQ?.toIntOrNull() ?: 0
            existHQ = row.existHQ?.toIntOrNull() ?: 0
            file = row.files.map { f -> FileBean().also { it.id = f.mid; it.br = f.br; it.format = f.format; it.quality = f.quality; it.size = f.size } }
        }
    }.toMutableList()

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
