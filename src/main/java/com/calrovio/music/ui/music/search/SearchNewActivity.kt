/*
 * Search screen that shows hot words and saved history until a query runs, then hides them and
 * shows a three-tab result pager whose fragments receive the query as a sticky SearchEvent. Most
 * views are built in initSearchViews, which runs only when a sticky LoginSuccessEvent reaches the
 * activity while it is registered between onStart and onStop. Every search trigger here (hot word,
 * history row, keyboard action, search button, source change) ends in performSearch, which needs a
 * token, rewrites the history table and posts the event. Dialog callbacks are forwarded to the
 * pager's SingleFragment.
 */
package com.calrovio.music.ui.music.search

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.base.BaseActivity
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.SourceBean
import com.calrovio.music.data.db.MusicRecordManager
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SearchHistoryDao
import com.calrovio.music.db.gen.SongBookDao
import com.calrovio.music.db.table.SearchHistory
import com.calrovio.music.db.table.SongBook
import com.calrovio.music.event.LoginSuccessEvent
import com.calrovio.music.event.SearchEvent
import com.calrovio.music.helper.NavigationHelper
import com.calrovio.music.http.bean.HotKeyBean
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.ui.music.dialog.MusicActionDialog
import com.calrovio.music.ui.local.LocalMusicAdapter
import com.calrovio.music.ui.music.player.PlayControlFragment
import com.calrovio.music.ui.main.MainPagerAdapter
import com.calrovio.music.ui.user.MoreOptDialog
import com.calrovio.music.util.MobileDataWarning
import com.calrovio.music.util.UserUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.android.walle.WalleChannelReader
import com.orhanobut.logger.Logger
import com.zyyoona7.popup.EasyPopup
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_search_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchNewActivity : BaseActivity<HotKeyPresenterImpl>(), HotKeyContract.HotKeyView, MoreOptDialog.IListener {
    /**
     * Both DAOs come from DBManager's shared session when the activity is constructed; songBookDao
     * serves only the raw query that fills the source popup.
     */
    private val songBookDao: SongBookDao = DBManager.getInstance().daoSession.songBookDao
    private val searchHistoryDao: SearchHistoryDao = DBManager.getInstance().daoSession.searchHistoryDao
    /**
     * Set only by the search button, to its trimmed text, and reset to "" by clearQuery;
     * updateToolbarVisibility reads it.
     */
    private var searchKeyword: String? = null
    private var historyAdapter: SearchHistoryAdapter? = null
    private var hotWordsAdapter: HotKeyAdapter? = null
    private var suppressTextWatch = false

    private var playControlFragment: PlayControlFragment? = null

    /*
     * 搜索结果列表
     */
    private val searchResults: MutableList<Music> = ArrayList()

    private val suggestBeans: MutableList<SearchBean> = ArrayList()

    /**
     * The result click handlers in bindListeners look up searchResults by adapter position, and
     * performSearch clears searchResults before each new query.
     */
    private var resultAdapter = LocalMusicAdapter(searchResults)
    /**
     * Reassigned by loadSearchHistory to the rows from loadAll; the history child-click handler
     * indexes it by adapter position.
     */
    private var historyList: MutableList<SearchHistory> = ArrayList()

    private var pageSize = 10

    private val pageLimit = 10

    /**
     * 当前页
     */
    private var pageIndex = 1

    /**
     * First pager tab, reassigned on every setupViewPager call and null before the first; the
     * forwarding callbacks at the end do nothing while it is null.
     */
    private var singleFragment: SingleFragment? = null

    /**
     * Indexes must follow the order in which setupViewPager adds SingleFragment, AlbumFragment and
     * SongListFragment.
     */
    private val tabTitles = arrayOf("单曲", "专辑", "歌单")

    override fun getLayoutId() = R.layout.activity_search_new

    override fun onReady() {

    }

    /**
     * Only the login prompt is set here; the lists, pager and play controls wait for a
     * LoginSuccessEvent.
     */
    override fun initData() {
        updateLoginState()
    }

    /**
     * Runs on each delivery of LoginSuccessEvent, so every delivery rebuilds the pager adapter,
     * the history adapter and the play controls, and asks the presenter for hot words again if a
     * presenter is set.
     */
    private fun initSearchViews() {
        Logger.d("SearchNewActivity")

        val viewPager = findViewById<ViewPager>(R.id.vp_result)
        setupViewPager(viewPager)

        updateToolbarVisibility()

        updateSourceIcon()
        // showHotKeys is the HotKeyView callback that builds the hot word grid.
        presenter?.loadHotKeys()
        loadSearchHistory()
        updateLoginState()
        showPlayControls()
        MobileDataWarning.check(this)
    }

    private fun showPlayControls() {
        // The Runnable runs at once on the calling thread; each call replaces the content of
        // controls_container with a fresh PlayControlFragment.
        Runnable {
            playControlFragment = PlayControlFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.controls_container, playControlFragment!!)
                    .commit()
        }.run()
    }

    // 根据登录与激活状态切换空视图，tag 记录点击后的去向
    private fun updateLoginState() {
        // Without tokenEnable the login prompt shows. Status "0" and "1" hide the prompt, "2"
        // shows the activation prompt, and any other value changes nothing.
        if (SPUtils.getInstance("settings").getBoolean("tokenEnable", false)) {
            when (UserUtils.getInstance().status2) {
                "0", "1" -> if (ll_empty.visibility == View.VISIBLE) {
                    // A prompt shown before the login gives its place back to hot words and history.
                    ll_empty.visibility = View.GONE
                    llHotAndHistory.visibility = View.VISIBLE
                }
                "2" -> {
                    ll_empty.visibility = View.VISIBLE
                    llHotAndHistory.visibility = View.GONE
                    ll_empty.tag = getString(R.string.text_active)
                    iv_empty.setImageResource(R.drawable.img_toast_active)
                }
            }
        } else {
            ll_empty.visibility = View.VISIBLE
            llHotAndHistory.visibility = View.GONE
            ll_empty.tag = getString(R.string.text_login)
            iv_empty.setImageResource(R.drawable.img_toast_login)
        }
    }

    override fun onStart() {
        super.onStart()
        // The login subscriber is sticky, so each register replays the last posted
        // LoginSuccessEvent and initSearchViews reruns on every return to the screen after a login
        // has been posted.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateUserInfo(event: LoginSuccessEvent) {
        Logger.d("SearchNewActivity---RefreshUserInfoEvent")
        initSearchViews()
    }

    override fun initPresenter() {
        SearchPresenterInjector.inject(this)
    }

    /**
     * Builds a new adapter on every call in a two-column grid; plain item taps go to
     * HotWordItemClick, while taps on the titleTv child search for that entry's k value.
     */
    override fun showHotKeys(list: List<HotKeyBean.ListBean>) {
        hotWordsAdapter = HotKeyAdapter(list)
        rvHotWords.layoutManager = GridLayoutManager(this, 2)
        rvHotWords.adapter = hotWordsAdapter
        hotWordsAdapter?.bindToRecyclerView(rvHotWords)
        hotWordsAdapter?.setOnItemClickListener(HotWordItemClick)

        hotWordsAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view.id == R.id.titleTv) {
                    suppressTextWatch = true
                    // The closure holds the list passed to this call, the same list the adapter
                    // was built from, so positions line up.
                    val data = list[position].k
                    performSearch(data)
                }
            }
        })
    }

    /**
     * Reads all history rows, reverses them, rebuilds the adapter and reattaches every listener;
     * clearQuery calls it again to pick up searches saved since.
     */
    private fun loadSearchHistory() {
        // Empties the previous list object before the field is pointed at the fresh list from
        // loadAll.
        historyList.clear()
        historyList = searchHistoryDao.loadAll()
        // With rows returned in insertion order, reversing puts the latest search first;
        // performSearch deletes and re-saves a repeated title, so it moves to the top.
        historyList.reverse()

        historyAdapter = SearchHistoryAdapter(historyList)
        rvHistory.layoutManager = LinearLayoutManager(context)
        rvHistory.adapter = historyAdapter
        historyAdapter?.bindToRecyclerView(rvHistory)
        historyAdapter?.setOnItemLongClickListener(HistoryItemLongClick)
        historyAdapter?.setOnItemClickListener(HistoryItemClick)
        historyAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view.id == R.id.history_search) {
                    suppressTextWatch = true
                    // Throws if the row's title is null; the delete branch below checks the title
                    // for null instead.
                    val data = historyList[position].title!!
                    performSearch(data)
                } else if (view.id == R.id.deleteView) {
                    val data = historyList[position]
                    val title = data.title
                    // The database row is removed by title only when the title is non-null; the
                    // adapter row is removed regardless.
                    title?.let { MusicRecordManager.deleteSearch(title) }
                    historyAdapter?.remove(position)
                }
            }
        })
    }

    /**
     * Without a token it only shows a warning toast, and an empty string is ignored. Otherwise it
     * fills the field with the query, resets paging, clears old results, stores the query as the
     * newest history row, swaps the hot/history block for the result container and posts the
     * query. No trimming happens here.
     */
    private fun performSearch(search: String) {
        if (UserUtils.getInstance().token2.isNullOrEmpty()) {
            Toasty.warning(this, "请先登录再使用搜索功能").show()
        } else {
            if (search.isNotEmpty()) {
                et_search_content.setText(search)
                et_search_content.setSelection(search.length)
                pageIndex = 1
                searchResults.clear()
                // Delete-then-save keeps one row per title and gives a repeated query a fresh
                // insertion; unique() expects at most one matching row.
                val history = searchHistoryDao.queryBuilder()
                        .where(SearchHistoryDao.Properties.Title.eq(search))
                        .unique()
                if (null != history) {
                    searchHistoryDao.delete(history)
                }
                searchHistoryDao.save(SearchHistory(search))
                llHotAndHistory.visibility = View.GONE
                fl_container.visibility = View.VISIBLE
                // Posted sticky, so result fragments that subscribe later still receive the latest
                // query.
                EventBus.getDefault().postSticky(SearchEvent(search))
            }
        }
    }

    /**
     * Resets the keyword and the field, switches back to hot words and history, and reloads
     * history from the database; it posts no event.
     */
    fun clearQuery(v: View) {
        searchKeyword = ""
        et_search_content.setText("")
        llHotAndHistory.visibility = View.VISIBLE
        fl_container.visibility = View.GONE
        loadSearchHistory()
    }

    override fun bindListeners() {
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            if (searchResults.size <= position) {
                // With three results, a tap reporting position 3 stops here instead of indexing
                // past the end.
                return@setOnItemClickListener
            }
            MusicPlayer.play(searchResults[position])
            NavigationHelper.navigateToPlaying(this@SearchNewActivity, view.findViewById(R.id.iv_cover))
        }

        et_search_content.addTextChangedListener(SearchTextWatcher())
        // && binds tighter than ||, so the condition is the IME search action, or a non-null key
        // event whose key is Enter; returning true consumes the action.
        et_search_content.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                suppressTextWatch = true
                // Unlike the search button, this passes the raw text, so "  ab" is searched and
                // saved with its spaces, and "   " is searched because it is not empty.
                performSearch(et_search_content.text.toString())
                true
            } else false
        })
        resultAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val music = searchResults[i]
                MusicActionDialog.newInstanceWithType(music, "playlist_search").show(this@SearchNewActivity)
            }
        })
        iv_source.setOnClickListener { showSourcePopup() }
        tvSearch.setOnClickListener {
            val text = et_search_content.text.toString()
            // 去除首尾空白字符
            var endIndex = text.length - 1
            var startIndex = 0
            var startFound = false
            // Any char <= ' ' is blank, as in String.trim(). For "  ab " startIndex stops at 2 and
            // endIndex at 3, giving "ab". All-blank or empty input gives "", which performSearch
            // ignores.
            while (startIndex <= endIndex) {
                val index = if (startFound) endIndex else startIndex
                val match = text[index] <= ' '
                if (!startFound) {
                    if (!match) startFound = true else startIndex++
                } else {
                    if (!match) break
                    endIndex--
                }
            }
            searchKeyword = text.subSequence(startIndex, endIndex + 1).toString()
            // searchKeyword keeps the trimmed text even when performSearch refuses the search for
            // a missing token.
            performSearch(searchKeyword!!)
        }
        ivClearHistory.setOnClickListener {
            searchHistoryDao.deleteAll()
            historyList.clear()
            historyAdapter?.setNewData(historyList)
        }

        ll_empty.setOnClickListener {
            // Compares the tag stored by updateLoginState with the same string resources; a tag
            // matching neither does nothing.
            if (android.text.TextUtils.equals(ll_empty.tag.toString(), getString(R.string.text_login))) {
                RouteNavigator.navigateToLogin()
            } else if (android.text.TextUtils.equals(ll_empty.tag.toString(), getString(R.string.text_active))) {
                RouteNavigator.navigateToPay()
            }
        }

        ivBack.setOnClickListener {
            finish()
        }
    }

    private fun updateSourceIcon() {
        // Reads the value the source popup saves under "source" in the "settings" preferences,
        // defaulting to "tencent"; an unknown value leaves the current icon in place.
        when (SPUtils.getInstance("settings").getString("source", "tencent")) {
            "tencent" -> iv_source.setImageResource(R.drawable.ic_source_qq)
            "kugou" -> iv_source.setImageResource(R.drawable.ic_source_kugou)
            "xiami" -> iv_source.setImageResource(R.drawable.ic_source_xiami)
            "baidu" -> iv_source.setImageResource(R.drawable.ic_source_baidu)
            "netease" -> iv_source.setImageResource(R.drawable.ic_source_netease)
            "kuwo" -> iv_source.setImageResource(R.drawable.ic_source_kuwo)
            "aimusic" -> iv_source.setImageResource(R.drawable.ic_source_aimusic)
            "migu" -> iv_source.setImageResource(R.drawable.ic_source_migu)
            "ting4G" -> iv_source.setImageResource(R.drawable.ic_source_ting4g)
        }
    }

    // Toolbar 的显示状态，无搜索内容时播放入场动画
    private fun updateToolbarVisibility() {
        // Shows the toolbar at once only when both searchKeyword and the field are non-empty.
        // Otherwise it starts 100 px to the right and fully transparent, then slides in and fades
        // to full opacity over 200 ms. Both branches end visible, and while searchKeyword is still
        // null the animated branch runs.
        val shouldShow = !TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(et_search_content.text)
        if (shouldShow) {
            searchToolbar.translationX = 0f
            searchToolbar.alpha = 1f
            searchToolbar.visibility = View.VISIBLE
        } else {
            searchToolbar.translationX = 100f
            searchToolbar.alpha = 0f
            searchToolbar.visibility = View.VISIBLE
            searchToolbar.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(android.view.animation.DecelerateInterpolator())
                    .start()
        }
    }

    // 音源选择弹窗
    private fun showSourcePopup() {
        // A new popup is built on each tap; PopupArrowInitializer styles its arrow view when the
        // popup creates its views.
        val popupView = EasyPopup.create()
                .setContentView(this, R.layout.pop_musci_source)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setOnViewListener(PopupArrowInitializer)
                .apply()

        val lvSource = popupView.findViewById<ListView>(R.id.lvSource)
        popupView.showAtAnchorView(iv_source, 2, 0, iv_source.width, 0)

        val list = ArrayList<SourceBean>()
        val songBooks: MutableList<SongBook> = ArrayList()
        // A debug build or the Walle channel "test" gets a fixed list of nine sources; other
        // builds list the sources stored in SONG_BOOK.
        val isDebug = MusicApp.getInstance().isDebug || WalleChannelReader.getChannel(this) == "test"
        if (!isDebug) {
            val newSongBooks: MutableList<SongBook> = ArrayList()
            // Yields one row per distinct NAME, ordered by SOURCEID; the COUNT column is not read.
            val sql = "SELECT * , COUNT(DISTINCT NAME) FROM SONG_BOOK GROUP BY NAME ORDER BY SOURCEID"
            val cursor = songBookDao.database.rawQuery(sql, null)
            // An empty table leaves songBooks empty, so the popup opens with no entries.
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndex("_id"))
                    val sourceId = cursor.getInt(cursor.getColumnIndex("SOURCEID"))
                    val name = cursor.getString(cursor.getColumnIndex("NAME"))
                    val source = cursor.getString(cursor.getColumnIndex("SOURCE"))
                    val book = SongBook(id, sourceId, name, source)
                    newSongBooks.add(book)
                }
            }
            cursor.close()
            songBooks.addAll(newSongBooks)
        } else {
            songBooks.add(SongBook(1L, 1, "QQ音乐", "tencent"))
            songBooks.add(SongBook(2L, 2, "酷狗", "kugou"))
            songBooks.add(SongBook(3L, 3, "虾米", "xiami"))
            songBooks.add(SongBook(4L, 4, "百度", "baidu"))
            songBooks.add(SongBook(5L, 5, "网易", "netease"))
            songBooks.add(SongBook(6L, 6, "酷我", "kuwo"))
            songBooks.add(SongBook(7L, 7, "爱音乐", "aimusic"))
            songBooks.add(SongBook(8L, 8, "咪咕", "migu"))
            songBooks.add(SongBook(9L, 9, "听4G", "ting4G"))
        }
        // Each known source key maps to a fixed icon, label and value; a key outside these nine
        // adds nothing, and two books with the same source add two identical entries.
        for (book in songBooks) {
            when (book.source) {
                "tencent" -> list.add(SourceBean(R.drawable.ic_source_qq, "QQ音乐", "tencent"))
                "kugou" -> list.add(SourceBean(R.drawable.ic_source_kugou, "酷狗", "kugou"))
                "xiami" -> list.add(SourceBean(R.drawable.ic_source_xiami, "虾米", "xiami"))
                "baidu" -> list.add(SourceBean(R.drawable.ic_source_baidu, "百度", "baidu"))
                "netease" -> list.add(SourceBean(R.drawable.ic_source_netease, "网易", "netease"))
                "kuwo" -> list.add(SourceBean(R.drawable.ic_source_kuwo, "酷我", "kuwo"))
                "aimusic" -> list.add(SourceBean(R.drawable.ic_source_aimusic, "爱音乐", "aimusic"))
                "migu" -> list.add(SourceBean(R.drawable.ic_source_migu, "咪咕", "migu"))
                "ting4G" -> list.add(SourceBean(R.drawable.ic_source_ting4g, "听4G", "ting4G"))
            }
        }
        val adapter = SourceListAdapter(context, list)
        lvSource.adapter = adapter
        // Saves the chosen value where updateSourceIcon reads it, updates the icon and reruns
        // performSearch on the current untrimmed field text. An empty field or missing token means
        // no new search, and the popup closes either way.
        lvSource.setOnItemClickListener { _, _, position, _ ->
            val sourceBean = lvSource.adapter.getItem(position) as SourceBean
            SPUtils.getInstance("settings").put("source", sourceBean.value)
            iv_source.setImageResource(sourceBean.iconResId)
            val query = et_search_content.text.toString()
            performSearch(query)
            popupView.dismiss()
        }

    }

    /**
     * A new adapter and SingleFragment are made per call. With three pages, an offscreenPageLimit
     * of 2 keeps both other pages alive from any page; from page 0, pages 1 and 2 stay created.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = MainPagerAdapter(supportFragmentManager)
        singleFragment = SingleFragment.newInstance()
        adapter.addFragment(singleFragment, tabTitles[0])
        adapter.addFragment(AlbumFragment.newInstance(), tabTitles[1])
        adapter.addFragment(SongListFragment.newInstance(), tabTitles[2])
        viewPager.adapter = adapter
        tabs.setupWithViewPager(viewPager)
        viewPager.offscreenPageLimit = 2
        viewPager.currentItem = 0
    }

    /**
     * These five overrides forward the position to singleFragment and do nothing before
     * setupViewPager has run.
     */
    override fun onSingerClick(position: Int) {
        singleFragment?.openArtist(position)
    }

    override fun onAlbumClick(position: Int) {
        singleFragment?.openAlbum(position)
    }

    override fun onDownloadClick(position: Int) {
        singleFragment?.downloadSong(position)
    }

    override fun onRemoveClick(position: Int) {
        singleFragment?.showAddToPlaylist(position)
    }

    override fun onAddClick(position: Int) {
        singleFragment?.showSongMenu(position)
    }
}
