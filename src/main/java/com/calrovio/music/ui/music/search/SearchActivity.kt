/*
 * Hosts the song search screen: a text field, a source icon, and a container (sQLayout) that
 * starts with the hot-keyword fragment and is later replaced by a result fragment. Typing
 * non-empty text while no submit is pending calls the presenter's searchSongs, whose results come
 * back through showSearchResult into musicList. The keyboard search action, Enter and the search
 * button instead store the query, save it as history through the presenter, and swap in
 * SearchResultFragment. A SearchEvent2 does the same swap for its keyword, but only while the
 * activity is registered, between onStart and onStop. The source popup writes the chosen source to
 * the "settings" preference "source", which setSourceIcon reads back.
 */
package com.calrovio.music.ui.music.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.SearchHistoryBean
import com.calrovio.music.bean.SourceBean
import com.calrovio.music.data.db.MusicRecordManager
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.SongBookDao
import com.calrovio.music.event.SearchEvent2
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.image.AnimUtils
import com.calrovio.music.player.MusicPlayer
import com.calrovio.music.ui.music.dialog.MusicActionDialog
import com.calrovio.music.ui.playlist.LocalMusicAdapter
import com.calrovio.music.util.Logger
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.acitvity_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索页面
 * 输入关键词搜索歌曲
 *
 */
class SearchActivity : BaseActivity<SearchPresenterImpl>(), LocalSearchContract.LocalSearchView {

    /**
     * 搜索关键字
     */
    private var query: String? = null

    /**
     * 是否搜索中
     */
    private var searching = false

    /**
     * 搜索结果列表
     */
    private val musicList: MutableList<Music> = ArrayList()

    private val searchBeans: MutableList<SearchBean> = ArrayList()

    /**
     * Built over musicList, and showSearchResult hands the adapter that same list again after each
     * batch.
     */
    private var musicAdapter = LocalMusicAdapter(musicList)
    /**
     * Taken from the DBManager singleton when the activity is constructed; showSourcePopup reads
     * every song book row from it to build the source list.
     */
    private val songBookDao: SongBookDao = DBManager.getInstance().daoSession.songBookDao

    /**
     * 搜索历史
     */
    private var historyList: MutableList<SearchHistoryBean> = ArrayList()

    /**
     * 搜索结果总数量
     */
    private var resultCount = 10

    /**
     * 请求数量
     */
    private val pageSize = 10

    /**
     * 请求页码
     */
    private var page = 1

    /**
     * 请求页码偏移量
     */
    private var offset = 1

    /**
     * 搜索源
     */
    private var searchFilter = SearchSourceTypes.SearchSource.ANY

    /**
     * 来源列表的选中index
     */
    private var selectedIndex = -1

    /**
     * The View argument is not read; stored history is cleared through MusicRecordManager as well
     * as in memory.
     */
    fun clearAll(view: View) {
        MusicRecordManager.clearHistory()
        historyList.clear()
    }

    /**
     * Setting empty text fires the TextWatcher, whose empty branch asks the presenter for search
     * history.
     */
    fun clearQuery(view: View) {
        query = ""
        et_search_content.setText("")
    }

    companion object {
        private const val TAG = "SearchActivity"
    }

    /**
     * 热搜词
     */
    private var hotFragment = SearchFragment.newInstance()

    /**
     * 添加热搜页面，恢复关键词和来源图标
     */
    override fun setupFragment() {
        // The fragment is added before the query is restored, and restoring sets the text, which
        // runs the TextWatcher logic.
        FragmentUtils.add(supportFragmentManager, hotFragment, R.id.sQLayout)
        restoreQuery()
        setSourceIcon()
    }

    /**
     *根据设置同步来源图标
     */
    private fun setSourceIcon() {
        // Falls back to "tencent" when the key is absent; any value outside these five leaves the
        // current icon unchanged.
        when (SPUtils.getInstance("settings").getString("source", "tencent")) {
            "tencent" -> iv_source.setImageResource(R.drawable.ic_source_qq)
            "baidu" -> iv_source.setImageResource(R.drawable.ic_source_baidu)
            "kugou" -> iv_source.setImageResource(R.drawable.ic_source_kugou)
            "xiami" -> iv_source.setImageResource(R.drawable.ic_source_xiami)
            "netease" -> iv_source.setImageResource(R.drawable.ic_source_netease)
        }
    }

    /**
     * 恢复最近一次搜索的关键词
     */
    private fun restoreQuery() {
        // On first setup query is still null, and a null text shows as empty, so the watcher loads
        // history.
        et_search_content.setText(query)
    }

    override fun getLayoutId(): Int {
        return R.layout.acitvity_search
    }

    override fun inject() {
        ActivityInjector.inject(this)
    }

    override fun initData() {
    }

    override fun initListeners() {
        musicAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Ignores a position past the end of the list, e.g. position 3 when only 3 results
                // remain.
                if (musicList.size <= position) {
                    return
                }
                MusicPlayer.play(musicList.get(position))
                // The clicked row's cover view is passed to the transition helper.
                AnimUtils.AnimHelper.startTransition(this@SearchActivity, view.findViewById(R.id.iv_cover))
            }
        })
        et_search_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Empty text shows history; otherwise every edit starts a live search unless a submit
            // has set searching, which only showSearchResult clears.
            override fun afterTextChanged(s: Editable) {
                val text = et_search_content.text.toString()
                if (text.length == 0) {
                    presenter?.loadSearchHistory()
                    setLoading(true)
                } else {
                    if (!searching) {
                        search(text)
                    }
                }
            }
        })
        et_search_content.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Handled for the keyboard's search action or an Enter key. Returning true consumes
                // it; false leaves default handling.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A key event for any other key with a non-search action falls through and
                    // returns false.
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Raised before suggest so the setText inside showResultFragment does not
                        // also start a live search through the watcher.
                        searching = true
                        suggest(et_search_content.text.toString())
                        return true
                    }
                }
                return false
            }
        })
        musicAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?,
                                          view: View,
                                          position: Int) {
                // Opens the per-song action dialog with the "playlist_search" type.
                val music = musicList[position]
                MusicActionDialog.newInstanceWithType(music, "playlist_search").show(this@SearchActivity)
            }
        })
        iv_source.setOnClickListener {
            showSourcePopup()
        }
        tvSearch.setOnClickListener {
            // Trims every character up to space, so "  abc\n" becomes "abc"; blank input becomes
            // empty and suggest then does nothing.
            this@SearchActivity.query = et_search_content.text.toString().trim { it <= ' ' }
            suggest(query)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_search -> {
                searching = true
                // This item only stores the trimmed query and raises searching, which suppresses
                // live search until the next showSearchResult.
                query = et_search_content.text.toString().trim { it <= ' ' }
            }
        }
        return super.onOptionsItemSelected(item)

    }


    /**
     * Null or empty text is ignored; old results are cleared first so the next showSearchResult
     * batch starts from an empty list.
     */
    private fun search(text: String?) {
        if (text?.isNotEmpty() == true) {
            musicList.clear()
            query = text
            setLoading(false)
            presenter?.searchSongs(text)
        }
    }

    /**
     * The parameter shadows the field, so this.query is assigned explicitly before the history
     * save and the fragment swap.
     */
    private fun suggest(query: String?) {
        if (query?.isNotEmpty() == true) {
            this.query = query
            setLoading(false)
            presenter?.saveSearchHistory(query)
            //搜索结果fragment
            showResultFragment()
        }
    }

    override fun showHistory(result: List<SearchHistoryBean>) {
    }

    private fun setLoading(isHistory: Boolean) {
    }

    override fun showSearchResult(list: List<Music>) {
        // Results are appended, so after search cleared the list a batch of 10 gives resultCount
        // 10.
        musicList.addAll(list)
        musicAdapter.setNewData(musicList)
        musicAdapter.loadMoreComplete()
        searching = false
        resultCount = musicAdapter.data.size
        // The empty view appears only when the batch left the list with no songs.
        if (musicList.size == 0) {
            showEmptyView()
        }

        Logger.logError("search", "$resultCount--$resultCount--$page")
    }

    /**
     * 选择来源弹窗
     */
    private fun showSourcePopup() {
        com.orhanobut.logger.Logger.d("打开选择来源列表")

        // Inflated without a parent; the popup is 300 pixels wide, wraps its height and is
        // focusable.
        val view = LayoutInflater.from(context).inflate(R.layout.pop_musci_source, null,
            false)
        val listView: ListView = view.findViewById(R.id.list_type_video)

        var popup: PopupWindow = PopupWindow(view, 300, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置白色背景
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))


        // 点击其他地方消失
        popup.setOutsideTouchable(true)
        popup.isTouchable = true
        // Shown before its list is filled; the adapter is attached a few lines below.
        popup.showAsDropDown(iv_source, 0, 0)

        val lp = window.getAttributes()
        // Dims the whole window to half opacity; the dismiss listener puts alpha back to 1.
        lp.alpha = 0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setAttributes(lp)
        popup.setOnDismissListener {
            val lp = window.getAttributes()
            lp.alpha = 1f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setAttributes(lp)
        }
        val list = ArrayList<SourceBean>()
        // Source ids 1 to 5 map to one entry each and other ids are skipped, so two rows with the
        // same id give two identical entries.
        for (book in songBookDao.loadAll()) {
            when (book.sourceid) {
                1 -> list.add(SourceBean(R.drawable.ic_source_qq, "QQ音乐", "tencent"))
                2 -> list.add(SourceBean(R.drawable.ic_source_netease, "网易", "netease"))
                3 -> list.add(SourceBean(R.drawable.ic_source_baidu, "百度", "baidu"))
                4 -> list.add(SourceBean(R.drawable.ic_source_xiami, "虾米", "xiami"))
                5 -> list.add(SourceBean(R.drawable.ic_source_kugou, "酷狗", "kugou"))
            }
        }
        var adapter = SourceListAdapter(context, list)
        listView.adapter = adapter

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val bean = listView.adapter.getItem(position) as SourceBean
                // Persists the choice where setSourceIcon reads it and updates the icon at once.
                SPUtils.getInstance("settings").put("source", bean.value)
                iv_source.setImageResource(bean.iconResId)
                popup.dismiss()
            }
        }
    }

    /**
     * Delivered on the main thread, so the fragment transactions below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goSearchResult(event: SearchEvent2) {
        et_search_content.setText(event.keyword)
        // The hot fragment is hidden and then removed with all others; setupFragment is the only
        // place that adds it.
        FragmentUtils.hide(hotFragment)
        FragmentUtils.removeAll(supportFragmentManager)
        FragmentUtils.add(supportFragmentManager, SearchResultFragment.newInstance(event.keyword),
            R.id.sQLayout)
    }

    fun showResultFragment() {
        // Setting the text fires the watcher; a prior searching flag keeps it from starting a live
        // search.
        et_search_content.setText(query)
        FragmentUtils.hide(hotFragment)
        FragmentUtils.removeAll(supportFragmentManager)
        FragmentUtils.add(supportFragmentManager, SearchResultFragment.newInstance(query),
            R.id.sQLayout)
    }

    override fun onStart() {
        super.onStart()
        // Registration here and unregistration in onStop limit event delivery to the started
        // state.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
