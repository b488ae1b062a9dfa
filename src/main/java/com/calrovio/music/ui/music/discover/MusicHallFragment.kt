/*
 * Shows the music hall screen. When the fragment becomes visible and the stored settings and user
 * status allow it, it loads banner images, recommended sections and a hot-singer list; otherwise
 * it shows a login or activation placeholder whose tap opens the matching screen. Network loads go
 * through Retrofit APIs with RxJava: they run on the io scheduler and deliver on the main thread,
 * and the banner and sheet disposables are collected in requests so onDestroy can drop them.
 * Sections live in mData, which backs the grid adapter and which the click handlers index
 * directly. Sticky EventBus events, received between onStart and onStop, switch the placeholder
 * and restart loading after login.
 */
package com.calrovio.music.ui.music.discover

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.base.BaseLazyFragment
import com.calrovio.music.bean.Artist
import com.calrovio.music.bean.Playlist
import com.calrovio.music.bean.SongList
import com.calrovio.music.bean.SongListSection
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SingerDao
import com.calrovio.music.event.LoginSuccessEvent
import com.calrovio.music.event.LogoutEvent
import com.calrovio.music.event.SongListUpdatedEvent
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.PosterApi
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.BannerBean
import com.calrovio.music.http.bean.FMInfoBean
import com.calrovio.music.http.bean.RecommendSonglistBean
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.util.GlideImageLoader
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.RadioPlaylist
import com.calrovio.music.util.UserUtils
import com.calrovio.music.view.GridSpacingDecoration
import com.blankj.utilcode.util.SPUtils
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_music_hall.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicHallFragment : BaseLazyFragment<MusicHallPresenter>(), MusicHallView {

    private val defaultBannerUrls = "http://img.zcool.cn/community/01b5bc5a4235eba801206ed339e387.jpg@3000w_1l_2o_100sh.jpg;http://img.zcool.cn/community/01c46f5983fc39a801215603907f2e.png;http://img.zcool.cn/community/014e0a5b116a84a801212d57cbf322.jpg@1280w_1l_2o_100sh.jpg;http://img.zcool.cn/community/010c295b15db2ca801202e60b74c34.jpg@2o.jpg;http://img.zcool.cn/community/01819356978c6932f87574beacbe3e.jpg;http://hbimg.b0.upaiyun.com/7e6148e20485ae2397600063fec506b5bdea77e31e072-w5ZysR_fw658".split(
        ";"
    )
    /**
     * Holds only the image URLs of the last banner response, in the same order as that response,
     * so a banner click at position p reads both lists at p.
     */
    private val bannerImageUrls = ArrayList<String>()

    /**
     * Each API proxy is built once from the shared Retrofit instance; every call below passes a
     * method name string plus token2.
     */
    private val sheetApi = HttpUtils.getInstance().getRetrofit().create(SheetApi::class.java)
    private val songApi = HttpUtils.getInstance().getRetrofit().create(SongApi::class.java)
    private val posterApi = HttpUtils.getInstance().getRetrofit().create(PosterApi::class.java)

    /**
     * Headers and content items share this one list, so an adapter position is also an index into
     * mData.
     */
    private val mData = ArrayList<SongListSection>()

    // 热门歌手 区域
    private val artists = ArrayList<Artist>()

    /**
     * Assigned only in setupSongList; showSheets and addEmptyView use it, so neither may run
     * before setupSongList.
     */
    private lateinit var mSongListAdapter: SongListAdapter
    private val mArtistAdapter = ArtistAdapter(artists)

    private val singerDao: SingerDao = DBManager.getInstance().daoSession.singerDao

    /**
     * Set only when the full load starts. While tokenEnable is false or status2 is not "0" or "1",
     * each call repeats the checks and attaches the click listeners again.
     */
    private var loaded = false
    private val requests = CompositeDisposable()
    /**
     * 懒加载 切换到此Fragment时才加载数据
     */
    override fun onLazyLoad() {
        if (!loaded) {
            // A missing tokenEnable entry in the "settings" file counts as false, which leads to
            // the login placeholder.
            if (SPUtils.getInstance("settings").getBoolean("tokenEnable", false)) {
                // Any status2 other than "0", "1" or "2" leaves the views unchanged and starts no
                // load.
                when (UserUtils.getInstance().status2) {
                    "0", "1" -> {
                        loaded = true
                        ll_empty.visibility = View.GONE
                        loadBanners()
                        // Runs before loadRecommendSheets because that request's callbacks use
                        // mSongListAdapter, which is created here.
                        setupSongList()
                        loadRecommendSheets()
                    }
                    "2" -> showActiveEmpty()
                }
            } else {
                showLoginEmpty()
            }
            // The placeholder's tag holds its meaning, set by showLoginEmpty, showActiveEmpty or
            // updateLoginState; a tag matching neither string does nothing on tap.
            ll_empty.setOnClickListener {
                if (TextUtils.equals(ll_empty.tag.toString(), getString(R.string.text_login))) {
                    RouteNavigator.navigateToLogin()
                } else if (TextUtils.equals(ll_empty.tag.toString(), getString(R.string.text_active))) {
                    RouteNavigator.navigateToPay()
                }
            }
            ll_singer.setOnClickListener {
                RouteNavigator.navigateToArtistList()
            }
            ll_mv.setOnClickListener {
                RouteNavigator.navigateToMvList(0)
            }
            ll_rank.setOnClickListener {
                // Opens a song list titled "排行榜" with the category id "24".
                RouteNavigator.navigateToSongList(
                    "排行榜",
                    24.toString()
                )
            }
            ll_fm.setOnClickListener {
                RouteNavigator.navigateToFm(0)
            }
        }
    }

    override fun injectPresenter() {
        MusicHallInjector.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_music_hall

    override fun initViews() {

    }

    /**
     * 获取首页banners
     */
    private fun loadBanners() {
        val token2 = UserUtils.getInstance().token2

        posterApi.getBannerList("Poster.Posterlist", token2)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<BannerBean>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    requests.add(d)
                }

                override fun onNext(t: List<BannerBean>) {
                    showBanners(t)
                }

                // Only logs, and shows a warning when the error's text equals the token-expired
                // message exactly; the banner keeps any earlier images.
                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    if (TextUtils.equals(e.toString(), "token失效,请重新登录")) {
                        Toasty.warning(context!!, "token失效,请重新登录").show()
                    }
                }

            })
    }

    private fun showBanners(urls: List<BannerBean>) {
        // 重新加载时避免图片重复
        bannerImageUrls.clear()
        for (i in urls.indices) {
            bannerImageUrls.add(urls[i].image_url)
        }
        banner.setImageLoader(GlideImageLoader())
        banner.setImages(bannerImageUrls)
        banner.start()

        // The listener captures urls, so each position indexes the response that built the current
        // images.
        banner.setOnBannerListener { position ->
            Logger.d("onClick Banner:$position")

            val playlist = Playlist()
            playlist.type = urls[position].type
            // Type "0" takes posterid as the playlist id; any other type takes sheetid.
            // playlist.type.toInt() below throws if the type is not numeric.
            if (TextUtils.equals(playlist.type, 0.toString())) {
                playlist.pid = urls[position].posterid
            } else {
                playlist.pid = urls[position].sheetid
            }
            playlist.name = urls[position].name
            playlist.set_private("0")
            RouteNavigator.navigateToPlaylistBasic(
                playlist.type.toInt(),
                playlist.pid,
                playlist.name,
                bannerImageUrls[position],
                playlist.des
            )
        }
    }

    private fun setupSongList() {
        // Three columns; how headers span the row is left to SongListAdapter.
        rvSongList.layoutManager = GridLayoutManager(activity, 3)
        mSongListAdapter =
            SongListAdapter(R.layout.item_section_content, R.layout.item_section_head, mData)
        rvSongList.addItemDecoration(GridSpacingDecoration(10, 0))

        mSongListAdapter.setOnItemClickListener { _, _, position ->
            val songListSection: SongListSection = mData[position]
            if (songListSection.isHeader) {
                openSection(position)
            } else {
                val list: SongList = songListSection.t
                val playlist: Playlist = MusicConverter.songListToPlaylist(list)
                // A null cate_id is written back as "0" on the item itself, so it falls through to
                // the default playlist screen.
                if (list.cate_id == null) list.cate_id = "0"
                // For example, cate_id "7" plays the radio straight from the item's fmid, "8"
                // first requests the station info and then plays, and "9" opens the simple player
                // by dissid.
                when (list.cate_id.toInt()) {
                    3 -> RouteNavigator.navigateToPlaylistBasic(playlist.type.toInt(), playlist.pid, playlist.name,
                        playlist.coverUrl, playlist.des)
                    7 -> playRadio(list.fmid, list.source, list.fmtype)
                    8 -> fetchFmRadio(position)
                    9 -> RouteNavigator.navigateToSimplePlayer(list.dissid, list.source, list.sheetname)
                    else -> {
                        RouteNavigator.navigateToPlaylistWithSource(
                            playlist.type.toInt(), playlist.pid, playlist.name, playlist.coverUrl,
                            playlist.des, playlist.source
                        )}
                    }
            }
        }

        mSongListAdapter.setOnItemChildClickListener { _, view, position ->
            Logger.d("onItemChildClickListener:" + position)
            // Only the ll_more child reacts; it opens the same section as tapping the header.
            if (view.id == R.id.ll_more) {
                openSection(position)
            }
        }
        rvSongList.adapter = mSongListAdapter
    }

    /**
     * 打开对应的栏目
     */
    private fun openSection(position: Int) {
        val songListSection: SongListSection = mData[position]
        // The header type picks the destination: "8" opens fm tab 1, "9" the MV list, and any
        // other value such as "24" opens a song list titled with the header and filtered by that
        // type.
        when (songListSection.type.toInt()) {
            7 -> RouteNavigator.navigateToFm(0)
            8 -> RouteNavigator.navigateToFm(1)
            9 -> {
                RouteNavigator.navigateToMvList(0)
            }
            else -> RouteNavigator.navigateToSongList(songListSection.header, songListSection.type)
        }
    }

    /**
     * 播放电台
     */
    private fun playRadio(fmid: String, source: String, type: String) {
        // Reset comes before loadRecommend... so the new station replaces any queued one rather
        // than adding to it.
        RadioPlaylist.reset()
        RadioPlaylist.loadRadio(fmid, source, type.toInt())
        // The activity count is forced to 1 after the radio starts loading.
        MusicApp.getInstance().activityCount = 1
    }

    /**
     * 获取电台信息并播放
     */
    private fun fetchFmRadio(position: Int) {
        val token2 = UserUtils.getInstance().token2
        // Reads the tapped item at request time; fmtype must be numeric for toInt.
        val fmid = mData[position].t.fmid
        val source = mData[position].t.source
        val fmtype = mData[position].t.fmtype
        songApi.getFMUrl("Song.FmRadioById", token2, fmid, source, fmtype.toInt())
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FmInfoObserver())
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment; it plays
     * the converted track on success and only logs on error.
     */
    class FmInfoObserver : Observer<FMInfoBean> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: FMInfoBean) {
            playFmInfo(t)
        }

        private fun playFmInfo(t: FMInfoBean) {
            val music = MusicConverter.fmInfoToMusic(t)
            MusicPlayer.play(music)
        }

        override fun onError(e: Throwable) {
            Logger.e(e.toString())
        }
    }

    private fun addEmptyView() {
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.empty_music_hall, null)
        // Retry requests banners and sheets again but not the singers.
        emptyView.findViewById<LinearLayout>(R.id.llRetry)
            .setOnClickListener {
                // 重新获取数据
                loadBanners()
                loadRecommendSheets()
            }
        mSongListAdapter.setEmptyView(emptyView)
    }

    /**
     * 获取首页推荐歌单
     */
    private fun loadRecommendSheets() {
        val token2 = UserUtils.getInstance().token2
        // The numeric arguments 1, 10 and -1 are sent as they are.
        sheetApi.getHostPageData("Sheetcate.Catelist", token2, 1, 10, -1)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<RecommendSonglistBean>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    requests.add(d)
                }

                override fun onNext(t: List<RecommendSonglistBean>) {
                    showSheets(t)
                }

                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    // A failed load leaves the grid showing the retry view; the toast uses the
                    // application context rather than the fragment's.
                    addEmptyView()
                    if (TextUtils.equals(e.toString(), "token失效,请重新登录")) {
                        Toasty.warning(MusicApp.getAppContext(), "token失效,请重新登录").show()
                    }
                }
            })
    }

    private fun showSheets(t: List<RecommendSonglistBean>) {

        Logger.d("获取首页推荐数据成功")
        // Clear before addAll so reloads do not duplicate sections; setNewData receives the same
        // list object the click handlers index.
        mData.clear()
        mData.addAll(MusicConverter.recommendToSections(t))
        mSongListAdapter.setNewData(mData)
    }

    /**
     * 热门歌手
     */
    private fun loadTopArtists() {
        // The between condition includes both ends, so rows with ids 1 through 8 match: at most
        // eight singers.
        val topArtists = singerDao.queryBuilder()
            .where(SingerDao.Properties.Id.between(1, 8)).list()
        artists.clear()
        artists.addAll(MusicConverter.singersToArtists(topArtists))
        mArtistAdapter.setNewData(artists)
    }

    override fun onStart() {
        super.onStart()
        // Registering here means sticky events are delivered at once, so the last login, logout or
        // update event is handled again on every start.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoadingComplete(event: SongListUpdatedEvent) {
        // Refreshes the singer list from the local database whenever a song list update is
        // delivered.
        loadTopArtists()
    }

    /**
     * 登录成功重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateUserInfo(event: LoginSuccessEvent) {
        Logger.d("账号已登录" )
        // Visibility is set first; onLazyLoad then starts loading only if nothing has been loaded
        // yet.
        updateLoginState(true)
        onLazyLoad()
    }

    /**
     * 退出登陆刷新登陆状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLogout(event: LogoutEvent) {
        Logger.d("账号已退出，DiscoverFragment")
        updateLoginState(false)
    }

    /**
     * 更新登录状态显示
     */
    private fun updateLoginState(isLogin: Boolean) {
        // A status2 outside "0", "1" and "2" leaves the visibility unchanged.
        if (isLogin) {
            when (UserUtils.getInstance().status2) {
                "0" -> showDataView()
                "1" -> showDataPanel()
                "2" -> showActiveEmpty()
            }
        } else {
            // After logout the data is hidden; with tokenEnable true the activation placeholder
            // replaces the login one.
            ll_empty.visibility = View.VISIBLE
            ll_data.visibility = View.GONE
            if (SPUtils.getInstance("settings").getBoolean("tokenEnable", false)) {
                ll_empty.tag = getString(R.string.text_active)
                iv_empty.setImageResource(R.drawable.img_toast_active)
            } else {
                ll_empty.tag = getString(R.string.text_login)
                iv_empty.setImageResource(R.drawable.img_toast_login)
            }
        }
    }

    /**
     * 显示内容
     */
    private fun showDataView() {
        ll_empty.visibility = View.GONE
        ll_data.visibility = View.VISIBLE
    }

    /**
     * Same visible result as showDataView.
     */
    private fun showDataPanel() {
        ll_empty.visibility = View.GONE
        ll_data.visibility = View.VISIBLE
    }

    /**
     * 显示激活提示的空布局
     */
    private fun showActiveEmpty() {
        ll_data.visibility = View.GONE
        ll_empty.visibility = View.VISIBLE
        ll_empty.tag = getString(R.string.text_active)
        // Sets the active tag with a different image from the one used after logout.
        iv_empty.setImageResource(R.drawable.img_toast_tryon_pass)
    }

    /**
     * 显示登录提示的空布局
     */
    private fun showLoginEmpty() {
        ll_data.visibility = View.GONE
        ll_empty.visibility = View.VISIBLE
        ll_empty.tag = getString(R.string.text_login)
        iv_empty.setImageResource(R.drawable.img_toast_login)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposes the banner and sheet subscriptions still running so their callbacks no longer
        // touch the fragment.
        requests.clear()
        super.onDestroy()
    }

    companion object {
        fun createInstance(): MusicHallFragment {
            // Arguments are an empty bundle; nothing in the fragment reads them.
            val bundle = Bundle()
            val fragment = MusicHallFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
