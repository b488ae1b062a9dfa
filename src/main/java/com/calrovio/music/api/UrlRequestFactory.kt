package com.calrovio.music.api

import com.calrovio.music.bean.Music
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.SongUrlBean
import com.calrovio.music.util.UserManager
import io.reactivex.Observable

/**
 * Requests of song addresses.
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
}
