/*
 * Search start screen with two parts: hot keywords, laid out as wrapping chips, and a list of past
 * searches. initData asks the presenter for both, and the presenter calls showHotKeys and
 * showHistory back on the UI thread. Each adapter is built on its first callback and only gets new
 * data after that. Tapping a hot keyword or a history entry runs search. search resets the paging
 * state, hides the history panel, has the presenter save the keyword and posts a SearchEvent on
 * EventBus so that subscribers carry out the search. The views are reached through synthetic
 * properties from fragment_search_hot, so they are valid only while the fragment's view exists.
 */
package com.calrovio.music.ui.music.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrovio.music.R
import com.calrovio.music.base.BaseFragment
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.SearchHistoryBean
import com.calrovio.music.data.db.MusicRecordManager
import com.calrovio.music.event.SearchEvent
import com.calrovio.music.http.bean.HotKeyBean
import com.calrovio.music.util.ViewAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.logger.core.LogUtils
import kotlinx.android.synthetic.main.fragment_search_hot.*
import org.greenrobot.eventbus.EventBus

class SearchFragment : BaseFragment<SearchPresenter>(), SearchContract.SearchView {

    /**
     * Holds the last keyword that passed the check in search.
     */
    private var keyword:String?=null
    private var hotSearchAdapter: HotKeyAdapter?=null
    private var historyAdapter: SearchHistoryAdapter?=null
    private var fromHotKey:Boolean=false
    private var historyList:List<SearchHistoryBean> = ArrayList()
    /**
     * Set back to 1, and musicList cleared, at the start of each accepted search.
     */
    private var page: Int = 1


    private val musicList = mutableListOf<Music>()


    override fun initData() {
        LogUtils.debug("初始化数据")
        //热搜
        mPresenter?.loadHotKeys()
        //历史
        mPresenter?.loadHistory()
    }





    /**
     * Visibility follows the list. A non-empty list shows hotSearchView with a 600 ms fade-in, and
     * an empty list hides it. The adapter and its layout manager are still set up on the first
     * call either way.
     */
    override fun showHotKeys(list: List<HotKeyBean.ListBean>) {
        if(list.isNotEmpty()){
            hotSearchView.visibility=View.VISIBLE
            ViewAnimator.fadeIn(hotSearchView ,true, animDuration = 600)
        }else{
            hotSearchView.visibility= View.GONE
        }
            if(hotSearchAdapter==null){
                hotSearchAdapter = HotKeyAdapter(list)
                // Flexbox places the keyword chips in rows running left to right, aligned to the
                // start.
                val flexboxLayoutManager = FlexboxLayoutManager(context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                hotSearchRcv.layoutManager = flexboxLayoutManager
                hotSearchRcv.adapter = hotSearchAdapter
                hotSearchAdapter?.bindToRecyclerView(hotSearchRcv)
                hotSearchAdapter?.setOnItemClickListener(NoopItemClickListener)
                hotSearchAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        when (view.id) {
                            R.id.titleTv -> {
                                // The keyword is read from the adapter's current data, so a tap
                                // after setNewData searches an entry from the new list.
                                search(hotSearchAdapter!!.data[position].k)
                                fromHotKey = true
                            }
                        }
                    }
                })
            }else{
               hotSearchAdapter?.setNewData(list)
            }
    }



    /**
     * historyList is kept because the child-click handler looks up entries by position. It is
     * replaced each time new history arrives.
     */
    override fun showHistory(list:List<SearchHistoryBean>) {
       historyList = list

            if(historyAdapter==null){
                historyAdapter = SearchHistoryAdapter(list)
                historyRcv.layoutManager= LinearLayoutManager(context)
                historyRcv.adapter=historyAdapter
                historyAdapter?.bindToRecyclerView(historyRcv)
                historyAdapter?.setOnItemLongClickListener(NoopItemLongClickListener)
                historyAdapter?.setOnItemClickListener(NoopItemClickListenerAlt)
                historyAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        when (view.id) {
                            R.id.history_search -> {
                                search(historyList[position].title)
                                fromHotKey = true
                            }
                            // Removes the stored entry by its title, then removes the row from the
                            // adapter. A null title skips the stored delete, but the row is still
                            // removed.
                            R.id.deleteView->{
                                historyList[position].title?.let { MusicRecordManager.removeHistory(it) }
                                historyAdapter?.remove(position)
                            }
                        }
                    }
                })
            }else{
                historyList = list
                historyAdapter?.setNewData(list)
            }
    }






    /**
     * Only null and "" are rejected, so a keyword of spaces is accepted. Saving happens before the
     * event is posted, so the keyword is already in history when subscribers react.
     */
    private fun search(keyword: String?) {
        if (keyword == null || keyword.isEmpty()) {
            return
        }
        page=1
        musicList.clear()
        this.keyword = keyword
        setHistoryPanelVisible(false)
        mPresenter?.saveSearchKeyword(keyword)

        EventBus.getDefault().post(SearchEvent(keyword))
    }


    private fun setHistoryPanelVisible(visible: Boolean) {
        historyPanel.visibility = if (visible) View.VISIBLE else View.GONE
    }



    /**
     * The presenter comes from the fragment component's injectSearch. The ?. calls in initData and
     * search skip the call if mPresenter is null.
     */
    override fun initInjector() {
        fragmentComponent.injectSearch(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_search_hot
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * These listeners make plain row clicks do nothing, and the long-click one returns false so
     * the event is not consumed. Only child-view clicks do anything.
     */
    private object NoopItemLongClickListener : BaseQuickAdapter.OnItemLongClickListener {
        override fun onItemLongClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ): Boolean { return false }
    }
    private object NoopItemClickListenerAlt : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {}
    }


    private object NoopItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {}
    }

    companion object {
        /**
         * The arguments bundle is empty, so a new fragment starts with default state.
         */
        fun newInstance(): SearchFragment {
            val args = Bundle()
            val fragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
