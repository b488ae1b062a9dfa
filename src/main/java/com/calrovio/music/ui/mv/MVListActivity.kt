/*
 * Shows a pull-to-refresh, paged list of MV entries with inline video playback. A refresh or
 * load-more from the XRecyclerView resets or advances page. loadSheetList then fetches that page
 * off the main thread, and appendSongs looks up each song's MV address before posting the page
 * into songList and the adapter on the view's thread. page and songList are shared by these
 * callbacks. Scrolling releases the playing video once its row leaves the screen, and the
 * lifecycle methods pause, resume and release the shared GSYVideoManager.
 */
package com.calrovio.music.ui.mv

import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.SongList
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.api.SongApi
import com.calrovio.music.http.bean.MVSourceBean
import com.calrovio.music.util.UserUtils
import com.calrovio.music.view.GridSpacingDecoration
import com.orhanobut.logger.Logger
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MVListActivity : BaseActivity2() {

    /**
     * Filled from the "mPosition" extra by inject in onCreate; here it is only logged, and the
     * scroll listener's local position shadows it.
     */
    @JvmField
    var position = 0

    private lateinit var adapter: VideoListAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Inclusive adapter positions of the first and last visible rows, refreshed on every scroll
     * and compared with the playing position.
     */
    private var firstVisible: Int = 0
    private var lastVisible: Int = 0

    /**
     * Serves both as the request's page size and as the end test: a page of 3 songs is shorter
     * than 5, so the list is marked as having no more.
     */
    private val pageSize = 5
    /**
     * One-based: onLoadMore raises it before requesting, onRefresh resets it to 1, and a failed
     * later page lowers it again.
     */
    private var page = 1
    /**
     * The same list instance is handed to the adapter, so each change is followed by
     * notifyDataSetChanged.
     */
    private val songList: MutableList<SongList> = mutableListOf()

    private val sheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
    /**
     * MV address lookups go through a separate Retrofit whose base URL can be overridden with the
     * calrovio.api system property.
     */
    private val songApi = HttpUtils.getInstance().getRetrofit4NoFilter(System.getProperty("calrovio.api", "http://api.songhub.example/public/v1/")).create(SongApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            // Window features must be requested before any content is set, so this runs ahead of
            // setContentView.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        // The injector reads the intent here, so position is already set before the list starts
        // loading.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mvlist)

        findViewById<Toolbar>(R.id.toolbar).apply {
            title = "MV"
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        initRecyclerView()
        Logger.d("mPosition:$position")
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        adapter = VideoListAdapter(this, songList)
        layoutManager = LinearLayoutManager(this)
        findViewById<XRecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<XRecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<XRecyclerView>(R.id.recyclerView).addItemDecoration(GridSpacingDecoration(5, 0))

        findViewById<XRecyclerView>(R.id.recyclerView).defaultFootView.setNoMoreHint("加载完毕")

        findViewById<XRecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                firstVisible = layoutManager.findFirstVisibleItemPosition()
                lastVisible = layoutManager.findLastVisibleItemPosition()

                // A negative playPosition means nothing is playing. Example: with rows 2 to 4
                // visible, a video playing in row 6 under the "RecyclerView2List" tag is released,
                // unless the player is in fullscreen.
                if (GSYVideoManager.instance().playPosition >= 0) {
                    //当前播放的位置
                    val position = GSYVideoManager.instance().playPosition
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().playTag.equals("RecyclerView2List")
                            && (position < firstVisible || position > lastVisible)) {
                        if (!GSYVideoManager.isFullState(this@MVListActivity)) {
                            GSYVideoManager.releaseAllVideos()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        findViewById<XRecyclerView>(R.id.recyclerView).setLoadingListener(object : XRecyclerView.LoadingListener {
            // 加载下一页
            override fun onLoadMore() {
                page++
                loadSheetList()
            }

            // 清空列表后从第一页重新加载
            override fun onRefresh() {
                // Clearing and notifying before the request empties the view at once, and page 1
                // marks the answer as a refresh in appendSongs and onError.
                songList.clear()
                adapter.notifyDataSetChanged()
                page = 1
                loadSheetList()
            }
        })

        // Triggers the first load through onRefresh, so the loading listener must already be set.
        findViewById<XRecyclerView>(R.id.recyclerView).refresh()
    }

    /**
     * 通过网络请求加载源列表
     */
    private fun loadSheetList() {
        val userManager = UserUtils.getInstance()
        // Both subscribing and observing on the IO scheduler keeps appendSongs' blocking per-song
        // calls off the main thread; each UI change is posted to the view instead.
        sheetApi.getSheetListByCate("Sheet.SheetListByCate", userManager.token2, page, 9, pageSize)
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<List<SongList>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: List<SongList>) {
                        appendSongs(t)
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.toString())
                        // The spinner stops, and a failed further page can be asked for again.
                        findViewById<XRecyclerView>(R.id.recyclerView).post {
                            // page 1 means a refresh failed; otherwise a load-more failed, and
                            // page goes from, say, 3 back to 2 so the next onLoadMore requests 3
                            // again.
                            if (page == 1) {
                                findViewById<XRecyclerView>(R.id.recyclerView).refreshComplete()
                            } else {
                                page--
                                findViewById<XRecyclerView>(R.id.recyclerView).loadMoreComplete()
                            }
                        }
                    }

                    override fun onComplete() {

                    }

                })
    }

    /**
     * 逐个获取歌曲的MV地址，再追加到列表并刷新
     */
    private fun appendSongs(songs: List<SongList>) {
        // Each MV address is fetched synchronously, one request per song, on the thread that
        // delivered onNext. Only the first mvlist entry is used, and a failed lookup, a nonzero
        // code or an empty mvlist leaves that song's mv_url unchanged.
        for (list in songs) {
            val userManager = UserUtils.getInstance()
            // runCatching turns an exception from execute or a failed cast into null, so one
            // failed lookup only skips that song instead of ending the loop.
            val response = runCatching { songApi.getMVUrlSync("Song.GetMvUrl", userManager.token2, list.dissid, list.source).execute().body() as MVSourceBean? }.getOrNull()
            // A null response fails the code check, so response.data is read only from a non-null
            // answer.
            if (response?.code == 0 && response.data.mvlist.isNotEmpty()) {
                Logger.d("获取MV地址成功")
                val data = response.data
                list.mv_url = (data.mvlist[0] as MVSourceBean.DataBean.MvlistBean).url
            } else {
                Logger.e("获取MV地址失败")
            }
        }

        // Songs are appended only after every lookup on the page has finished.
        // The list and footer updates are posted to the view's thread rather than made wherever
        // onNext runs.
        findViewById<XRecyclerView>(R.id.recyclerView).post {
            songList.addAll(songs)
            adapter.notifyDataSetChanged()
            // A short page stops further loading. On page 1 the refresh spinner ends too, while a
            // later short page skips loadMoreComplete and only calls setNoMore(true).
            if (songs.size < pageSize) {
                if (page == 1) findViewById<XRecyclerView>(R.id.recyclerView).refreshComplete()
                findViewById<XRecyclerView>(R.id.recyclerView).setNoMore(true)
            } else {
                // A full page re-enables loading more, which a shorter earlier result may have
                // turned off.
                findViewById<XRecyclerView>(R.id.recyclerView).setNoMore(false)
                if (page == 1) {
                    //下拉刷新
                    findViewById<XRecyclerView>(R.id.recyclerView).refreshComplete()
                } else {
                    findViewById<XRecyclerView>(R.id.recyclerView).loadMoreComplete()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Returns true when it leaves fullscreen playback, and then the back press goes no
        // further.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (findViewById<XRecyclerView>(R.id.recyclerView) != null) {
            findViewById<XRecyclerView>(R.id.recyclerView).destroy()
        }
    }
}
