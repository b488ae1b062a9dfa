/*
 * Loads the songs of an artist, album, playlist or search and pushes them to the attached View2.
 * Local artists come from FavoriteRepository on a background thread. Other loads go through
 * RequestExecutor or Retrofit SongApi and SheetApi calls that run on the io scheduler and are
 * observed on the main thread. There, MusicConverter turns each result into Music items for
 * showSongs and SearchBean.ListBean items for showSourceSongs. Searches go to a SearchModel that
 * holds this presenter as its listener, so their results return through onSongsLoaded and onEmpty.
 */
package com.calrovio.music.ui.music.playlist

import com.calrovio.music.api.UrlRequestFactory
import com.calrovio.music.base.BasePresenter
import com.calrovio.music.bean.Album
import com.calrovio.music.bean.Artist
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.Playlist
import com.calrovio.music.data.FavoriteRepository
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.AlbumSongBean
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.http.bean.PlaylistInfoBean
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.request.RequestExecutor
import com.calrovio.music.request.ResultCallback
import com.calrovio.music.ui.music.playlist.PlaylistDetailContract.Model.Listener
import com.calrovio.music.ui.music.playlist.PlaylistDetailContract.Presenter
import com.calrovio.music.ui.music.playlist.PlaylistDetailContract.View2
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.ToastUtils
import com.calrovio.music.util.UserUtils
import com.blankj.utilcode.util.SPUtils
import com.orhanobut.logger.Logger
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PlaylistDetailPresenter : BasePresenter<View2>(), Listener, Presenter {

    /**
     * Built in init with this presenter as its listener, so search results come back through
     * onSongsLoaded and onEmpty.
     */
    private val searchModel: SearchModel
    private val sheetApi: SheetApi
    private val songApi: SongApi
    private val songIds = ArrayList<String>()
    private val songNames = ArrayList<String>()
    private val sources = ArrayList<String>()

    init {
        searchModel = SearchModel(this)
        // Both API proxies come from the shared Retrofit instance once, when the presenter is
        // created, and every later request reuses them.
        sheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
        songApi = HttpUtils.getInstance().retrofit.create(SongApi::class.java)
    }

    fun loadArtist(artist: Artist) {
        // A null or "local" type reads favorites by artist name off the main thread and returns
        // early. Any other type is non-null past this check, which the !! below relies on.
        if (artist.type == null || artist.type == "local") {
            doAsync {
                val songs = FavoriteRepository.getFavorites(artist.name)
                uiThread {
                    view?.showSongs(songs)
                }
            }
            return
        }
        val request = UrlRequestFactory.getArtistSongs(artist.type!!, artist.artistId.toString(), 50, 0)
        RequestExecutor.request(request, object : ResultCallback<Artist> {
            override fun onSuccess(result: Artist) {
                val songs = result.songs
                // Drops every song whose isCp is true, in place through the iterator. This changes
                // result.songs before it is shown, and removing through the iterator avoids the
                // ConcurrentModificationException a loop-body remove would raise.
                val iterator = songs.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().isCp) {
                        iterator.remove()
                    }
                }
                view?.showSongs(songs)
            }

            // On failure the message is logged, passed to showError with true and shown as a
            // toast. The view gets no song list.
            override fun onFailure(msg: String) {
                Logger.e(msg)
                view?.showError(msg, true)
                ToastUtils.showToast(msg)
            }
        })
    }

    /**
     * playCount picks the endpoint: a count of 3 fetches albumId through getPlaylistSongs, while 0
     * or less fetches it through getAlbumSongs. Both paths need album.type, and their converters
     * also need cover, albumId and name as marked with !!.
     */
    fun loadAlbum(album: Album) {
        val songApi = HttpUtils.getInstance().retrofit.create(SongApi::class.java)
        if (album.playCount > 0) {
            val user = UserUtils.getInstance()
            songApi.getPlaylistSongs("Song.GetPlaylistSong", user.token2, album.albumId, album.type)
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PlaylistInfoBean> {
                    // Loading is shown on subscribe and hidden by both onError and onComplete, so
                    // each path that ends the request clears it.
                    override fun onSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onNext(playlistInfoBean: PlaylistInfoBean) {
                        handlePlaylistInfo(playlistInfoBean)
                    }

                    private fun handlePlaylistInfo(t: PlaylistInfoBean) {
                        Logger.d("获取歌单歌曲成功")
                        // The !! makes a null album cover or type throw inside onNext instead of
                        // reaching the view.
                        view?.showSongs(MusicConverter.playlistToMusicWithCover(t.list, t.source, album.cover!!))
                        view?.showSourceSongs(MusicConverter.playlistInfoToSearchBeans(t.list), album.type!!)
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.toString())
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }
                })
        } else {
            val user = UserUtils.getInstance()
            songApi.getAlbumSongs("Song.GetAlbumSong", user.token2, album.albumId, album.type)
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<AlbumSongBean> {
                    override fun onSubscribe(d: Disposable) {
                        view?.showLoading()
                    }

                    override fun onNext(albumSongBean: AlbumSongBean) {
                        handleAlbumSongs(albumSongBean)
                    }

                    private fun handleAlbumSongs(t: AlbumSongBean) {
                        Logger.d("获取专辑歌曲成功")

                        // cover, albumId, name and type must all be set for both calls. The
                        // converters receive the album's own id and name rather than values from
                        // the response.
                        view?.showSongs(MusicConverter.albumSongsToMusic(t.list, t.source, album.cover!!, album.albumId!!, album.name!!))
                        view?.showSourceSongs(MusicConverter.albumSongsToSearchBeans(t.list, album.name!!, album.albumId!!), album.type!!)
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.toString())
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }
                })
        }
    }

    /**
     * 加载网络歌单
     */
    fun loadPlaylist(playlist: Playlist, type: Int) {
        when (type) {
            // Types 0, 1, 3, 4, 5 and 6 share the official sheet request and are skipped when pid
            // is null. Type 2 needs both pid and source. Any other type, such as 7, makes no
            // request.
            0, 1, 3, 4, 5, 6 -> playlist.pid?.let { loadOfficialSheet(it) }
            2 -> loadPlaylistSongs(playlist.pid, playlist.source)
        }
    }

    /**
     * 加载官方歌单内歌曲
     *
     * @param sheetId 歌单ID
     */
    private fun loadOfficialSheet(sheetId: String) {
        val user = UserUtils.getInstance()
        sheetApi.getOfficialDetail("Sheet.Detail", user.token2, sheetId)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OfficialSheetDetailBean> {
                override fun onSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                override fun onNext(officialSheetDetailBean: OfficialSheetDetailBean) {
                    handleOfficialDetail(officialSheetDetailBean)
                }

                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    view?.hideLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                private fun handleOfficialDetail(t: OfficialSheetDetailBean) {
                    Logger.d("获取官方歌单详情成功")
                    view?.showSongs(MusicConverter.officialSheetToMusic(t.songlist, t.source))
                    view?.showSourceSongs(MusicConverter.officialSheetToSearchBeans(t.songlist, t.source), "")

                    // desc is copied to a local val so the null check also covers the call below.
                    val desc = t.desc
                    if (desc != null) {
                        view?.showOfficialSongs(t.songlist, desc)
                    }
                }
            })
    }

    /**
     * 加载网络歌单歌曲
     *
     * @param sheetId 歌单源ID
     */
    private fun loadPlaylistSongs(sheetId: String?, source: String?) {
        // With a missing or empty id or source, the method returns before any request, so the view
        // never sees showLoading.
        if (sheetId.isNullOrEmpty() || source.isNullOrEmpty()) return
        val user = UserUtils.getInstance()
        songApi.getPlaylistSongs("Song.GetPlaylistSong", user.token2, sheetId, source)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PlaylistInfoBean> {
                override fun onSubscribe(d: Disposable) {
                    view?.showLoading()
                }

                override fun onNext(playlistInfoBean: PlaylistInfoBean) {
                    handlePlaylistDetail(playlistInfoBean)
                }

                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    view?.hideLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                private fun handlePlaylistDetail(json: PlaylistInfoBean) {
                    Logger.d("获取网络歌单详细信息成功")
                    // A response without a source falls back to "tencent", so both converters and
                    // showSourceSongs receive a non-null source.
                    if (json.source == null) {
                        json.source = "tencent"
                    }
                    view?.showSongs(MusicConverter.playlistToMusic(json.list, json.source))
                    view?.showSourceSongs(MusicConverter.playlistInfoToSearchBeans(json.list), json.source)
                }
            })
    }

    /**
     * 搜索歌曲
     */
    fun searchSongs(wrods: String, page: Int) {
        // The search source comes from the "settings" preferences key "source", with "tencent" as
        // the default when it is unset.
        val source = SPUtils.getInstance("settings").getString("source", "tencent")
        // Nothing is returned here. Results come back later through onSongsLoaded, or through
        // onEmpty when the page has no songs.
        searchModel.searchSongs(wrods, page, source)
    }

    override fun onEmpty() {
        view?.showEmpty()
    }

    override fun onSongsLoaded(songs: List<Music>, songsSource: List<SearchBean.ListBean>, source: String) {
        view?.showSongs(songs)
        view?.showSourceSongs(songsSource, source)
    }

    companion object {

        private val TAG = "PlaylistDetailPresenter"
    }
}
