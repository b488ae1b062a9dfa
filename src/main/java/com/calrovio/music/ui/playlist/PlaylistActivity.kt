/*
 * Shows one list of songs whose source is chosen by the injected mType: a singer search, an
 * official or network sheet, an album, or local SD card songs filtered by singer or album.
 * onCreate injects the route extras, builds the title bar and the header-plus-list adapter, then
 * calls loadData, which dispatches to one loader. Each loader appends to musicList and hands it to
 * the adapter; only the search loader keeps paging. Row taps play from musicList, and the
 * more-options callbacks receive a row index that they use to read musicList. EventBus
 * registration follows onStart and onStop.
 */
package com.calrovio.music.ui.playlist

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SDCardMusicDao
import com.calrovio.music.db.gen.SingerDao
import com.calrovio.music.event.FavoriteChangedEvent
import com.calrovio.music.event.RefreshEvent
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.AlbumSongBean
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.http.bean.PlaylistInfoBean
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.image.ImageLoader
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.ui.FavoriteManager
import com.calrovio.music.ui.downloadMusic
import com.calrovio.music.ui.user.MoreOptDialog
import com.calrovio.music.util.MobileDataWarning
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.UserManager
import com.calrovio.music.view.DividerItemDecoration
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.jaeger.library.StatusBarUtil
import de.hdodenhof.circleimageview.CircleImageView
import es.dmoral.toasty.Toasty
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_playlist.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaylistActivity : BaseActivity2(), MyPlaylistOptDialog.IListener, MoreOptDialog.IListener {
    // 列表类型，决定 loadData() 的数据来源
    @JvmField var mType = 0

    /**
     * These are route extras, filled by ARouter in onCreate before setContentView, and their
     * meaning depends on mType. mDesc carries the album name for types 8 and 10. mPid is the sheet
     * or album id, and it is parsed as an integer when deleting or renaming.
     */
    @JvmField var mSingerName = ""
    @JvmField var mAvatar = ""
    @JvmField var mDesc = ""
    @JvmField var mPid = ""
    @JvmField var mSource = ""
    @JvmField var mAlbumName = ""
    @JvmField var showMoreMenu = false

    private lateinit var mAdapter: LocalMusicAdapter
    private val songApi = HttpUtils.getInstance().retrofit.create(SongApi::class.java)
    private val sheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
    private val sdCardMusicDao = DBManager.getInstance().daoSession.sdCardMusicDao
    private val singerDao = DBManager.getInstance().daoSession.singerDao
    /**
     * The network loaders append to musicList and searchList in the same order; the SD card
     * loaders fill only musicList and hide the more icon.
     */
    private val musicList = mutableListOf<Music>()
    private val searchList = mutableListOf<SearchBean.ListBean>()
    /**
     * This is the next search page to request. It starts at 1, and only searchSongs sends it.
     */
    private var page = 1

    /**
     * Injection has to run first, because initTitleBar reads showMoreMenu and the header reads
     * mSingerName, mDesc and mAvatar. initRecyclerView must come before loadData, because every
     * loader touches the lateinit mAdapter and would throw if it were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_playlist)

        initTitleBar()
        initRecyclerView()
        loadData()

        MobileDataWarning.check(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so RefreshEvent is handled only while the activity
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun initTitleBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#973547"))
        txt_main_title.text = ""
        txt_left_title.setOnClickListener {
            finish()
        }
        // The right title opens the own-sheet options dialog only when the route passed
        // mShowMoreMenu = true; otherwise the button is removed from the layout.
        if (showMoreMenu) {
            txt_right_title.setOnClickListener {
                MyPlaylistOptDialog.newInstance()
                    .show(supportFragmentManager, "MyPlaylistOptDialog")
            }
        } else {
            txt_right_title.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        mAdapter = LocalMusicAdapter(musicList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

        // The header is built once from the injected fields, so it shows the route values and
        // nothing from the loaded data; only createPlaylist later rewrites tvName.
        val header: View = View.inflate(this, R.layout.header_playlist, null)
        val civAvatar = header.findViewById<CircleImageView>(R.id.civAvatar)
        val tvName = header.findViewById<TextView>(R.id.tvName)
        val tvDesc = header.findViewById<TextView>(R.id.tvDesc)
        val btnPlay = header.findViewById<ImageView>(R.id.btnPlay)

        tvName.text = mSingerName
        tvDesc.text = mDesc
        ImageLoader.with(this)
            .load(mAvatar)
            .placeholder(R.drawable.ic_default_fav)
            .into(civAvatar)

        mAdapter.addHeaderView(header)
        mAdapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                playMusic(i)
            }
        })

        mAdapter.setOnItemChildClickListener(object: BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                when(view.id) {
                    R.id.ivMore -> {
                        // Songs without a mid never open the more dialog; this return leaves only
                        // this click handler.
                        if (musicList[i].mid == null) return
                        // The row index i goes into the dialog, and the callbacks below read
                        // musicList with the index they receive.
                        val moreOptDialog = MoreOptDialog.newInstance(
                            musicList[i].mid!!,
                            musicList[i].title!!,
                            musicList[i].artist!!,
                            i
                        )
                        moreOptDialog.show(supportFragmentManager)
                    }

                    R.id.ivMv -> {
                        RouteNavigator.navigateToSimplePlayer(
                            musicList[i].mvId,
                            musicList[i].type,
                            musicList[i].title
                        )
                    }
                }
            }
        })

        mAdapter.setOnLoadMoreListener(object: BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Each load-more request advances page before reloading. Only searchSongs sends
                // page, so going from 1 to 2 asks for the second batch of 30 results.
                page++
                loadData()
            }
        }, recyclerView)

        btnPlay.setOnClickListener {
            // Plays from the first song once at least one song is loaded.
            if (musicList.isNotEmpty()) playMusic(0)
        }
    }

    /**
     * Hands the whole musicList and the start index to the player, along with the tapped song's
     * albumId or "" when it has none. It then redraws every row.
     */
    private fun playMusic(i: Int) {
        val albumId = musicList[i].albumId ?: ""
        MusicPlayer.play(i, musicList, albumId)
        mAdapter.notifyDataSetChanged()
        MusicApp.getInstance().activityCount = 0
    }

    /**
     * Any mType outside the listed values loads nothing and leaves the list empty. For example,
     * mType = 5 goes to loadOfficialSheet(mPid), while mType = 2 needs both mPid and mSource to be
     * non-empty.
     */
    private fun loadData() {
        when(mType) {
            // 从歌手搜索歌曲
            17 -> searchSongs()
            // 官方歌单
            0, 1, 3, 4, 5, 6, 7 -> loadOfficialSheet(mPid)
            // 网络歌单
            2 -> loadPlaylistDetail(mPid, mSource)
            // 专辑歌曲
            8 -> loadAlbum()
            // SDCARD音乐
            9 -> loadSdCardBySinger()
            // SDCARD音乐(专辑)
            10 -> loadSdCardByAlbum()
        }
    }

    /**
     * Requests one page of up to 30 results for mSingerName, using the source stored under
     * "source" in the "settings" preferences. Nothing is requested when mSingerName is empty.
     */
    private fun searchSongs() {
        if (TextUtils.isEmpty(mSingerName)) return
        val source = SPUtils.getInstance("settings").getString("source")
        songApi.searchSongs("Song.Search",
            UserManager.getInstance().token2,
            mSingerName, page,
            source, 30)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(o: Any) {
                    val searchBean = o as SearchBean
                    // An empty page ends paging. For example, if pages 1 and 2 return 30 songs
                    // each and page 3 returns none, the list stops at 60 rows.
                    if (searchBean.list.size == 0) {
                        mAdapter.loadMoreEnd()
                        return
                    }

                    val list = MusicConverter.searchToMusic(searchBean.list, searchBean.source)
                    musicList.addAll(list)
                    searchList.addAll(searchBean.list)
                    mAdapter.setNewData(musicList)
                    // loadMoreComplete re-arms the load-more listener, so scrolling to the end
                    // requests page + 1.
                    mAdapter.loadMoreComplete()
                }

                // Errors are only logged. The loading indicator is hidden, and the list keeps the
                // rows it already had.
                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    hideLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }

            })
    }

    /**
     * 加载官方歌单
     */
    private fun loadOfficialSheet(pid: String) {
        // The pid is sent without an emptiness check. The single response fills the list, and
        // paging ends at once through loadMoreEnd.
        sheetApi.getOfficialDetail("Sheet.Detail",
            UserManager.getInstance().token2,
            pid)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(o: Any) {
                    val t = o as OfficialSheetDetailBean
                    Logger.d("获取官方歌单详情成功")
                    // A null source becomes "" before conversion, so both converters get a
                    // non-null string.
                    val source = if (t.source == null) "" else t.source

                    val list = MusicConverter.officialSheetToMusic(t.songlist, source)
                    musicList.addAll(list)
                    searchList.addAll(MusicConverter.officialSheetToSearchBeans(t.songlist, source))
                    mAdapter.setNewData(musicList)
                    mAdapter.loadMoreEnd()
                }

                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    hideLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     * 加载歌单信息
     */
    private fun loadPlaylistDetail(pid: String, source: String) {
        // Both pid and source must be non-empty; otherwise nothing is requested and the list stays
        // empty.
        if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(source)) return
        songApi.getPlaylistSongs("Song.GetPlaylistSong",
            UserManager.getInstance().token2,
            pid, source)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(o: Any) {
                    val t = o as PlaylistInfoBean
                    Logger.d("获取网络歌单详细信息成功")
                    // A missing source in the response falls back to "tencent". It is written back
                    // into the bean, so playlistToMusic receives it.
                    if (t.source == null) t.source = "tencent"
                    musicList.addAll(MusicConverter.playlistToMusic(t.list, t.source))
                    searchList.addAll(MusicConverter.playlistInfoToSearchBeans(t.list))
                    mAdapter.setNewData(musicList)
                    mAdapter.loadMoreEnd()
                }

                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    hideLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }

            })
    }

    /**
     * 加载专辑歌曲
     */
    private fun loadAlbum() {
        // Only mPid is required, and mSource is sent even when it is empty.
        if (TextUtils.isEmpty(mPid)) return
        songApi.getAlbumSongs("Song.GetAlbumSong",
            UserManager.getInstance().token2,
            mPid, mSource)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(o: Any) {
                    val t = o as AlbumSongBean
                    Logger.d("获取专辑歌曲成功")
                    // Cover, album id and album name (mDesc) come from the injected fields, not
                    // from the response.
                    musicList.addAll(
                        MusicConverter.albumSongsToMusic(
                            t.list,
                            t.source,
                            mAvatar,
                            mPid,
                            mDesc
                        )
                    )
                    searchList.addAll(MusicConverter.albumSongsToSearchBeans(t.list, mAvatar, mPid))
                    mAdapter.setNewData(musicList)
                    mAdapter.loadMoreEnd()
                }

                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    hideLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     * 加载SD卡音乐(歌手)
     */
    private fun loadSdCardBySinger() {
        // Queries the local database synchronously on the calling thread, which is the main thread
        // when reached from onCreate. The singer name must match exactly. No loading indicator is
        // shown, because no request is made.
        val sdcardMusics = sdCardMusicDao.queryBuilder()
            .where(SDCardMusicDao.Properties.SingerName.eq(mSingerName))
            .list()
        musicList.addAll(MusicConverter.sdCardToMusic(sdcardMusics))
        mAdapter.setNewData(musicList)
        mAdapter.loadMoreEnd()
        mAdapter.setHideMoreIcon(true)
    }

    /**
     * 加载SD卡音乐(专辑)
     */
    private fun loadSdCardByAlbum() {
        // Albums are matched exactly on mDesc, which carries the album name for this list type.
        val sdcardMusics = sdCardMusicDao.queryBuilder()
            .where(SDCardMusicDao.Properties.AlbumName.eq(mDesc))
            .list()
        musicList.addAll(MusicConverter.sdCardToMusic(sdcardMusics))
        mAdapter.setNewData(musicList)
        mAdapter.loadMoreEnd()
        mAdapter.setHideMoreIcon(true)
    }

    /**
     * Because the subscription is sticky, a RefreshEvent posted before onStart registers this
     * activity is still delivered on registration. The handler only redraws rows and does not
     * reload musicList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshCurrent(event: RefreshEvent) {
        mAdapter.notifyDataSetChanged()
    }

    /******************************************************/
    // 更多对话框回调

    override fun onSingerClick(i: Int) {
        val music = musicList[i]

        // Looks up the artist by exact name in the local singer table. The first match supplies
        // the name, picture and country, passed as the description. With no match, the song's own
        // artist and big cover are used with an empty description. Type 17 is the value loadData
        // maps to a singer search.
        val singers = singerDao.queryBuilder().where(SingerDao.Properties.Singername.eq(music.artist))
            .list()
        if (singers.size > 0) {
            RouteNavigator.navigateToPlaylistWithDesc(
                17,
                singers[0].singername,
                singers[0].singer_pic,
                singers[0].country
            )
        } else {
            RouteNavigator.navigateToPlaylistWithDesc(
                17,
                music.artist,
                music.coverBig,
                ""
            )
        }
    }

    override fun onAlbumClick(i: Int) {
        val music = musicList[i]

        // Opens a list of type 8, which loadData maps to loadAlbum. It passes the song's album id,
        // artist, big cover, album name and type.
        RouteNavigator.navigateToPlaylistBySource(
            8,
            music.albumId, music.artist,
            music.coverBig,
            music.album,
            music.type
        )
    }

    override fun onDownloadClick(i: Int) {
        downloadMusic(this, musicList[i])
    }

    override fun onRemoveClick(i: Int) {
        FavoriteManager.removeFavorite(musicList[i])
    }

    override fun onAddClick(i: Int) {
        FavoriteManager.addFavorite(musicList[i])
    }

    /******************************************************/
    // 自建歌单回调

    override fun delete() {
        val title = "是否删除[" + mSingerName + "]歌单？"

        MaterialDialog.Builder(this)
            .titleGravity(GravityEnum.CENTER)
            .title(title)
            .positiveText("确定")
            .negativeText("取消")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                deletePlaylist()
            }
            .build()
            .show()
    }

    /**
     * inputRange limits the name to 2 to 20 characters. The reserved name "默认收藏" only shows a
     * warning and is not sent. Any other name goes to createPlaylist, which updates this sheet's
     * name.
     */
    override fun onEditName() {
        MaterialDialog.Builder(this)
            .titleGravity(GravityEnum.CENTER)
            .contentGravity(GravityEnum.CENTER)
            .title(R.string.create_playlist)
            .positiveText(R.string.sure)
            .negativeText(R.string.cancel)
            .positiveColor(resources.getColor(R.color.black))
            .inputRange(2, 20, R.color.red)
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input(resources.getString(R.string.input_playlist), "", false)
            { dialog, input ->
                val name = dialog.inputEditText!!
                    .text.toString()
                if (TextUtils.equals(name, "默认收藏")) {
                    Toasty.warning(
                        MusicApp.getAppContext(),
                        getString(R.string.err_create_playlist_name_default)
                    ).show()
                    return@input
                }
                createPlaylist(name)
            }.show()
    }

    private fun deletePlaylist() {
        // mPid must hold a decimal integer. Otherwise toInt() throws NumberFormatException before
        // any request is made.
        sheetApi.deletePlaylist("Sheet.DeleteSheet",
            UserManager.getInstance().token2,
            mPid.toInt())
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {

                }

                // On success, a sticky FavoriteChangedEvent is posted so subscribers that register
                // later still receive it, and then this screen closes. Errors are only logged, and
                // the screen stays open.
                override fun onNext(o: Any) {
                    Toasty.success(this@PlaylistActivity, "删除歌单成功").show()
                    EventBus.getDefault().postSticky(FavoriteChangedEvent())
                    finish()
                }

                override fun onError(e: Throwable) {
                    Logger.e("onError: $e")
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends the new name for sheet mPid, which must parse as an integer. On success, mSingerName
     * is updated so a later delete() confirmation shows the new name, the header's tvName is
     * rewritten in place, and a sticky FavoriteChangedEvent is posted.
     */
    private fun createPlaylist(name: String) {
        // The sheet keeps its description, cover and songs (no songmids are sent).
        sheetApi.updateSheetInfo("Sheet.Update", UserManager.getInstance().token2,
            mPid.toInt(), mDesc, 0, mAvatar, name, 0, null)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mSingerName = name
                mAdapter.headerLayout.findViewById<TextView>(R.id.tvName).text = name
                EventBus.getDefault().postSticky(FavoriteChangedEvent())
            }, { e -> Logger.e("onError: $e") })
    }
}
