package com.calrovio.music.api

import com.calrovio.music.bean.Artist
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SingerDao
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.http.bean.SongUrlBean
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.UserManager
import io.reactivex.Observable

/**
 * Requests of song addresses, and of a singer's songs.
 */
object UrlRequestFactory {
    /**
     * A copy of the song carrying its address from the backend, at the bit rate of its first file;
     * the song itself keeps its id.
     */
    fun getMusicUrl(music: Music): Observable<Music> {
        val br = music.file?.firstOrNull()?.br ?: "128"
        return HttpUtils.getInstance().retrofit.create(SongApi::class.java)
                .getRealUrl("Song.GetSongUrl", UserManager.getInstance().token2, music.mid, br, music.type)
                .map(HttpResultFunc<SongUrlBean>())
                .map { bean ->
                    Music().apply {
                        mid = music.mid
                        title = music.title
                        artist = music.artist
                        type = music.type
                        coverUri = music.coverUri
                        file = music.file
                        uri = bean.url
                    }
                }
    }

    /**
     * The singer (by its mid in the singer table) with a page of its songs from the source: the
     * search by the singer's name, `limit` songs from `offset`.
     */
    fun getArtistSongs(source: String, artistId: String, limit: Int, offset: Int): Observable<Artist> =
            Observable.fromCallable {
                DBManager.getInstance().daoSession.singerDao.queryBuilder()
                        .where(SingerDao.Properties.Singer_mid.eq(artistId)).unique()
            }.flatMap { singer ->
                HttpUtils.getInstance().retrofit.create(SongApi::class.java)
                        .searchSongs("Song.Search", UserManager.getInstance().token2, singer.singername, offset / limit + 1, source, limit)
                        .map(HttpResultFunc<SearchBean>())
                        .map { result ->
                            Artist().apply {
                                name = singer.singername
                                this.artistId = artistId
                                picUrl = singer.singer_pic
                                type = source
                                songs = MusicConverter.searchToMusic(result.list, result.source).toMutableList()
                            }
                        }
            }
}
