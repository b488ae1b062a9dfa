/*
 * Shows one category of song sheets as a three-column grid that grows page by page. ARouter fills
 * mTitle and mType from the launch route, and mType must parse as an integer because every request
 * sends it as the category. The first page loads once the adapter is set up, and later pages come
 * through the adapter's load-more callback. Each result is converted to Playlist items and
 * appended to the same list. Tapping an item opens its playlist, and the source is passed only for
 * type 2.
 */
package com.calrovio.music.ui.songlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.Playlist
import com.calrovio.music.bean.SongList
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.UserUtils
import com.calrovio.music.view.GridSpacingDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_songlist.*

class SongListActivity : BaseActivity2() {
    // data is the adapter's backing list, so new pages appear by appending to it and notifying the
    // adapter.
    private lateinit var data: MutableList<Playlist>
    private lateinit var adapter: SongListAdapter

    @Autowired
    @JvmField
    var mTitle: String = ""

    @Autowired
    @JvmField
    var mType: String = ""

    private val sheetApi: SheetApi = HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
    // page holds the number of the last requested page, starting at 1.
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject must run before mTitle is read for the toolbar, or the empty defaults would be
        // used.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_songlist)
        toolbar.title = mTitle
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        data = arrayListOf()
        adapter = SongListAdapter(R.layout.item_song_list, data)
        recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(GridSpacingDecoration(10, 0))
        recyclerView.adapter = adapter
        // Binding the adapter to the list lets it show its load-more footer there.
        adapter.bindToRecyclerView(recyclerView)

        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // page advances before the request; onError steps it back for the retry.
                page++
                loadSheetList(mType.toInt(), page)
            }
        }, recyclerView)

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val playlist = adapter.getItem(position) as Playlist?
                if (playlist != null) {
                    // type is a string parsed on each tap, so a non-numeric type throws here.
                    if (playlist.type.toInt() != 2) {
                        RouteNavigator.navigateToPlaylistBasic(
                            playlist.type.toInt(),
                            playlist.pid,
                            playlist.name,
                            playlist.coverUrl,
                            playlist.des
                        )
                    } else {
                        RouteNavigator.navigateToPlaylistWithSource(
                            playlist.type.toInt(),
                            playlist.pid,
                            playlist.name,
                            playlist.coverUrl,
                            playlist.des,
                            playlist.source
                        )
                    }
                }
            }
        })

        // The first request uses page 1. If it fails, onError lowers page to 0, and the next
        // load-more raises it back and retries page 1.
        loadSheetList(mType.toInt(), page)
    }

    private fun loadSheetList(cate: Int, pageIndex: Int) {
        // Asks for a fixed 10 sheets per page in category cate. HttpResultFunc turns the response
        // into the List<SongList> that onNext receives, and the call runs on the io scheduler with
        // results delivered on the main thread.
        sheetApi.getSheetListByCate(
            "Sheet.SheetListByCate",
            UserUtils.getInstance().getToken(),
            pageIndex,
            cate,
            10
        )
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<SongList>> {
                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                    page--
                    adapter.loadMoreFail()  //加载更多失败
                    hideLoading()
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(t: List<SongList>) {
                    // An empty page ends load-more so the adapter stops asking, and page stays at
                    // the number of that empty page.
                    if (t.isEmpty()) {  //加载更多，无更多数据使用
                        adapter.loadMoreEnd()
                    } else {
                        data.addAll(MusicConverter.songListsToPlaylists(t))
                        adapter.notifyDataSetChanged()
                        adapter.loadMoreComplete()
                    }
                    // Loading is hidden on both branches because onComplete does nothing.
                    hideLoading()
                }
            })
    }
}
