/*
 * Shows one song list whose source comes from the launching intent: a playlist, an artist, an
 * album or the play history. parseIntent fills the title, id and cover from whichever extra is
 * present, and loadData then either shows songs that are already in hand or asks the presenter for
 * them; the overridden show and loading methods are the view side of that presenter contract.
 * Artist lists page through load-more. Only when playlistType is 0 and sheetType is "0" is an
 * options menu built, offering editing and a share toggle whose state lives in shareFlag. EventBus
 * events for refresh and renaming are received only between onStart and onStop.
 */
package com.calrovio.music.ui.music.playlist

import android.text.Html
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.base.BaseActivity
import com.calrovio.music.bean.Album
import com.calrovio.music.bean.Artist
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.Playlist
import com.calrovio.music.event.PlaylistNameEvent
import com.calrovio.music.event.RefreshEvent
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.ShareApi
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.ui.playlist.LocalMusicAdapter
import com.calrovio.music.ui.downloadMusic
import com.calrovio.music.image.ImageLoader
import com.calrovio.music.util.PlaylistStore
import com.calrovio.music.util.SongImageLoader
import com.calrovio.music.util.UserUtils
import com.calrovio.music.view.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.frag_playlist_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 专辑、歌单、歌手和播放历史的详情页面都由这个类来显示
 */
class PlaylistDetailActivity : BaseActivity<PlaylistDetailPresenter>(), PlaylistDetailContract.View2 {
    /**
     * Built in initRecyclerView over musicList itself, so showSongs refills that same list in
     * place instead of handing the adapter a new one.
     */
    private var musicAdapter: LocalMusicAdapter? = null
    /**
     * Set only by showSourceSongs, together with the search results it labels.
     */
    private var source: String? = "" //音乐的来源
    private var playlist: Playlist? = null
    private var artist: Artist? = null
    /**
     * Id of the source that parseIntent handled last; it is the share target and is also passed to
     * the editor. An artist with artistId 42 gives "42".
     */
    private var playlistId: String? = null
    private var album: Album? = null
    private var title: String? = null
    private var coverUrl: String? = null
    /**
     * Defaults to 1 when the extra is absent; the options menu needs it to be 0.
     */
    private var playlistType = 1
    private var historySource: String? = null

    /**
     * Kept from onCreateOptionsMenu so that toggleShare can swap the share icon after its request
     * returns; it stays null when no menu was inflated, and those icon updates then do nothing.
     */
    private var menu: Menu? = null
    private var sheetType = "1"
    /**
     * "1" means shared and "0" means not shared, matching the toasts in toggleShare; both strings
     * are overwritten only when the sheet_type extra is non-empty.
     */
    private var shareFlag = "1"
    private var desc: String? = null
    /**
     * Starts at 1, is reset by resetData and goes up by one on each artist load-more.
     */
    private var page = 1
    /**
     * Overwritten in showSongs with the adapter's item count.
     */
    private var pageSize = 30
    private val musicList = ArrayList<Music>() //歌曲列表
    private val searchList = ArrayList<SearchBean.ListBean>() //歌曲搜索结果列表，用于下载
    /**
     * Set by showOfficialSongs and handed to the playlist editor; it stays empty until that call.
     */
    private var songList: List<OfficialSheetDetailBean.SonglistBean> = ArrayList() // 歌曲列表，用于编辑

    override fun getLayoutId(): Int {
        return R.layout.frag_playlist_detail
    }

    /**
     * Each extra is checked in turn, so when several are present the later ones win: album over
     * artist over playlist for the id and cover, and the play-history title over all of them.
     * Returns null when nothing matched.
     */
    override fun parseIntent(): String? {
        playlist = intent.getParcelableExtra("playlist")
        artist = intent.getParcelableExtra("artist")
        album = intent.getSerializableExtra("album") as Album?
        historySource = intent.getStringExtra("play_history")
        playlistType = intent.getIntExtra("playlist_type", 1)
        if (!TextUtils.isEmpty(intent.getStringExtra("sheet_type"))) {
            sheetType = intent.getStringExtra("sheet_type")
            shareFlag = intent.getStringExtra("is_share")
        }
        Logger.d("Playlist type:" + playlistType)
        if (playlist != null) {
            // Html.fromHtml removes markup and decodes entities, so "A &amp; B" becomes "A & B".
            title = Html.fromHtml(playlist?.name).toString()
            playlistId = playlist?.pid
            coverUrl = playlist?.coverUrl
            ImageLoader.loadImage(context, coverUrl, album_art)
        }
        if (artist != null) {
            title = Html.fromHtml(artist?.name).toString()
            playlistId = artist?.artistId.toString()
            coverUrl = artist?.picUrl
            ImageLoader.loadImage(context, coverUrl, album_art)
        }
        if (album != null) {
            album?.name?.let {
                title = Html.fromHtml(it).toString()
            }
            playlistId = album?.albumId.toString()
            coverUrl = album?.cover
            ImageLoader.loadImage(context, coverUrl, album_art)
        }
        // Only the exact value "play_history" sets the fixed title; any other value leaves the
        // title as it was.
        if (historySource != null) if (historySource == "play_history") {
            title = "播放历史"
        }
        return title
    }

    override fun initPresenter() {
        appComponent.inject(this)
    }

    override fun initRecyclerView() {
        musicAdapter = LocalMusicAdapter(musicList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        recyclerView.adapter = musicAdapter
        musicAdapter?.bindToRecyclerView(recyclerView)
    }

    override fun setListeners() {
        // Starts playback of the whole musicList at the clicked position. The queue id is taken
        // from the same source that parseIntent used.
        musicAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (playlist != null) {
                    MusicPlayer.play(position, musicList,
                            playlist?.pid)
                } else if (artist != null) {
                    MusicPlayer.play(position, musicList,
                            artist?.artistId.toString())
                } else if (album != null) {
                    MusicPlayer.play(position, musicList,
                            album?.albumId.toString())
                } else if (TextUtils.equals(historySource, "play_history")) {
                    // History rows can come from different sources, so the clicked song's own
                    // albumId is used as the queue id.
                    MusicPlayer.play(position, musicList, musicList[position].albumId)
                }
                // Rebinds every row so that the playing indicator moves to the new song.
                musicAdapter?.notifyDataSetChanged() // 更新播放状态
            }
        })
        musicAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Only the ivMore child view is handled; clicks on other child views are ignored.
                if (view.id == R.id.ivMore) {
                    // The download takes the clicked row's song.
                    downloadMusic(this@PlaylistDetailActivity, musicList[position])
                }
            }
        })
    }

    override fun loadData() {
        resetData()
        if (playlist != null) {
            // A playlist that arrived with its songs is shown without a request. Only an empty
            // list makes the presenter load it by playlistType.
            if (playlist?.musicList?.size!! > 0) {
                showSongs(playlist!!.musicList)
            } else {
                presenter?.loadPlaylist(playlist!!, playlistType)
            }
        }
        if (artist != null) {
            presenter?.searchSongs(artist!!.name!!, page)
            // Only artist lists page: each load-more asks for the next page of the same name
            // search.
            musicAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    page++
                    presenter?.searchSongs(artist?.name!!, page)
                }
            }, recyclerView)
        }
        if (album != null) {
            val task = album!!
            presenter?.loadAlbum(task)
        }
        if (historySource != null) {
            if (historySource == "play_history") {
                // 显示本地历史记录
                val historyList = PlaylistStore.all
                // Reversed so that the last entry of the store's list appears at the top.
                historyList.reverse()
                showSongs(historyList)
            }
        }
    }

    /**
     * musicList is not cleared here because showSongs clears it before every fill.
     */
    private fun resetData() {
        page = 1
        searchList.clear()
    }

    private fun clearSongs() = musicList.clear()

    /**
     * desc and songList are null and empty until showOfficialSongs has run, so opening the editor
     * earlier passes no description or songs.
     */
    private fun editPlaylistInfo() {
        Logger.d("toEditInfo()")
        RouteNavigator.navigateToPlaylistEdit(
                playlist?.name, playlist?.coverUrl, desc,
                playlistId, playlist?.hotrank, songList
        )
    }

    /**
     * A flag of 1 shares the sheet and 0 stops sharing it. shareFlag and the icon change only in
     * onNext, so a failed request leaves both unchanged and only logs the error.
     */
    private fun toggleShare(flag: Int) {
        val httpUtils = HttpUtils.getInstance()
        val shareApi: ShareApi = httpUtils.retrofit.create(ShareApi::class.java)
        val userUtils = UserUtils.getInstance()
        val token = userUtils.token2
        shareApi.shareSheet("Share.ShareSheet", token, playlistId, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Any) {
                        shareFlag = flag.toString()
                        if (flag == 0) {
                            Toasty.success(MusicApp.getAppContext(), "取消分享歌单").show()
                            // Menu item index 1 is the item whose icon reflects the share state,
                            // both here and in onCreateOptionsMenu.
                            menu?.getItem(1)?.setIcon(R.drawable.ic_share_off)
                        } else if (flag == 1) {
                            Toasty.success(MusicApp.getAppContext(), "分享歌单成功").show()
                            menu?.getItem(1)?.setIcon(R.drawable.ic_share_on)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.toString())
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Stored only for the editor; nothing here is displayed from it.
     */
    override fun showOfficialSongs(songListBean: List<OfficialSheetDetailBean.SonglistBean>, desc: String) {
        this.songList = songListBean
        this.desc = desc
    }

    override fun showSourceSongs(sourceList: List<SearchBean.ListBean>, source: String) {
        searchList.addAll(sourceList)
        this.source = source
    }

    override fun showSongs(list: List<Music>?) {
        // Clears first, so every call replaces the visible list rather than appending to it.
        clearSongs()
        if (list != null) {
            musicList.addAll(list)
        }
        musicAdapter?.setNewData(musicList)
        // Ends the load-more spinner so that a later scroll can ask for another page.
        musicAdapter?.loadMoreComplete()
        pageSize = musicAdapter?.data?.size ?: 0 // Get data size after adapter processes it
        // The fallback runs only when parseIntent set no cover. The playlist cover is taken first,
        // an artist picture overrides it, and the first song's coverUri is used only if both are
        // missing.
        if (coverUrl == null) {
            if (playlist?.coverUrl != null) {
                coverUrl = playlist?.coverUrl
            }
            if (artist?.picUrl != null) {
                coverUrl = artist?.picUrl
            }
            if (musicList.size > 0 && coverUrl == null) {
                coverUrl = musicList[0].coverUri
            }
            coverUrl?.let { url ->
                if (url.startsWith("http")) {
                    ImageLoader.loadImage(context, url, album_art)
                } else {
                    var type = playlist?.type
                    artist?.let {
                        type = it.type
                    }
                    SongImageLoader.loadImage(url, type, album_art)
                }
            }
        }
        if (musicList.size == 0) {
            showEmptyView()
        }
    }

    override fun showLoading() {
        showLoadingView()
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    /**
     * Signals that there are no more pages, which stops load-more; it does not show the empty
     * view.
     */
    override fun showEmpty() {
        musicAdapter?.loadMoreEnd()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Outside this case this.menu stays null and no items are inflated.
        if (playlistType == 0 && sheetType == "0") {
            this.menu = menu
            val inflater = menuInflater
            inflater.inflate(R.menu.menu_playlist_detail, menu)
            if (shareFlag == "0") {
                this.menu?.getItem(1)?.setIcon(R.drawable.ic_share_off)
            } else if (shareFlag == "1") {
                this.menu?.getItem(1)?.setIcon(R.drawable.ic_share_on)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_playlist_info -> {
                editPlaylistInfo()
            }
            R.id.action_share -> {
                // Requests the opposite of the current state: "0" asks to share and "1" asks to
                // stop sharing.
                if (shareFlag == "0") {
                    toggleShare(1)
                } else if (shareFlag == "1") {
                    toggleShare(0)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started, so events arrive only while it is
        // visible; unregistered in onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the subscription is sticky, a RefreshEvent posted while the activity was stopped is
     * still delivered when it registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshCurrent(event: RefreshEvent) {
        musicAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onChangePlaylistName(event: PlaylistNameEvent) {
        Logger.d("change: " + event.name)
        // Renames the collapsing toolbar only; the title field and the playlist object keep the
        // old name.
        collapsing_toolbar.title = event.name
    }

    /**
     * Mirrors loadData with page reset to 1, but it neither registers the artist load-more
     * listener again nor reloads the play history.
     */
    override fun refreshData() {
        super.refreshData()
        resetData()
        if (playlist != null) {
            if (playlist?.musicList?.size!! > 0) {
                showSongs(playlist!!.musicList)
            } else {
                presenter?.loadPlaylist(playlist!!, playlistType)
            }
        }
        if (artist != null) {
            presenter?.searchSongs(artist!!.name!!, page)
        }
        if (album != null) {
            val task = album!!
            presenter?.loadAlbum(task)
        }
    }
}
