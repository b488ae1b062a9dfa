/*
 * Runs one page of a song search through SongApi and reports the outcome to the Listener passed
 * in. The call runs on the io scheduler and is observed on the main thread. A success is converted
 * by MusicConverter and sent to onSongsLoaded, and an empty list also triggers onEmpty. Errors are
 * only logged, so the listener hears nothing on failure.
 */
package com.calrovio.music.ui.music.playlist

import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.ui.music.playlist.PlaylistDetailContract.Model
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.UserUtils
import com.orhanobut.logger.Logger
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchModel(val listener: Model.Listener) : Model {

    private val songApi: SongApi

    init {
        songApi = HttpUtils.getInstance().retrofit.create<SongApi>(SongApi::class.java!!)
    }

    fun searchSongs(words: String, page: Int, source: String) {
        val user = UserUtils.getInstance()
        songApi.searchSongs("Song.Search", user.token2, words, page, source, 30)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SearchBean> {
                // No loading state is shown for searches, unlike the presenter's own requests.
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(searchBean: SearchBean) {
                    handleSearchResult(searchBean)
                }

                // Only logged, so after a failed search the view keeps whatever it showed before.
                override fun onError(e: Throwable) {
                    Logger.e("loadSongsByArtist: $e")
                }

                override fun onComplete() {}

                private fun handleSearchResult(searchBean: SearchBean) {
                    Logger.d("loadSongsByArtist: 获取歌手单曲数据成功")
                    val songs = MusicConverter.searchToMusic(searchBean.list, searchBean.source)
                    // The two checks are independent. An empty list that converts to a non-null
                    // list first calls onSongsLoaded with empty lists and then onEmpty, so the
                    // view receives both.
                    if (songs != null) {
                        listener.onSongsLoaded(songs, searchBean.list, searchBean.source)
                    }
                    if (searchBean.list.size == 0) {
                        listener.onEmpty()
                    }
                }
            })
    }
}
