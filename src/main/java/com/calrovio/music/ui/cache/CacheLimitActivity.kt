/*
 * Shows a fixed list of music cache limits from 1G to 10G and lets the user pick one. The list is
 * built once in setupViews and handed to LimitListAdapter, and the checkmark starts on the
 * position saved in the "settings" preferences. Each tap moves the checkmark and stores both the
 * byte size and the position. It then posts the name as a sticky LimitNameEvent, which
 * CacheSettingsActivity reads into its limit label.
 */
package com.calrovio.music.ui.cache

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.bean.CacheLimitBean
import com.calrovio.music.event.LimitNameEvent
import com.blankj.utilcode.util.SPUtils
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_cache_limit.*
import org.greenrobot.eventbus.EventBus

class CacheLimitActivity : BaseActivity2() {

    private lateinit var mAdapter : LimitListAdapter
    /**
     * Row data owned by this screen; the adapter reads the same list, so its order is what the
     * saved "cacheLimitPosition" index refers to.
     */
    private val cacheLimits : MutableList<CacheLimitBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cache_limit)
        toolbar.title = "设置音乐缓存上限"
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setupViews()
    }

    private fun setupViews() {

        cacheLimits.add(CacheLimitBean("1G", 1024 * 1024 * 1024))
        // Multiplying by a Long keeps the product from overflowing Int: 1073741824 × 2 =
        // 2147483648, one past Int's maximum of 2147483647.
        cacheLimits.add(CacheLimitBean("2G", 1024 * 1024 * 1024 * 2.toLong()))
        cacheLimits.add(CacheLimitBean("3G", 1024 * 1024 * 1024 * 3.toLong()))
        cacheLimits.add(CacheLimitBean("4G", 1024 * 1024 * 1024 * 4.toLong()))
        cacheLimits.add(CacheLimitBean("5G", 1024 * 1024 * 1024 * 5.toLong()))

        cacheLimits.add(CacheLimitBean("10G", 1024 * 1024 * 1024 * 10.toLong()))


        mAdapter = LimitListAdapter(cacheLimits)
        listView.adapter = mAdapter
        // Default 1 is the "2G" row, matching the 2G default that CacheSettingsActivity uses when
        // "cacheLimitSize" has never been saved.
        val position = SPUtils.getInstance("settings").getInt("cacheLimitPosition", 1)
        mAdapter.setSelectedPosition(position)
        listView.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Logger.d("select: name=" + cacheLimits[position].name + ", size=" + cacheLimits[position].size)
                mAdapter.setSelectedPosition(position)
                // Size and position go to the same "settings" file, so the byte count shown on the
                // settings screen and the checked row here stay in step.
                SPUtils.getInstance("settings").put("cacheLimitSize", cacheLimits[position].size)
                SPUtils.getInstance("settings").put("cacheLimitPosition", position)
                // Carries only the display name; the subscriber shows it as-is. Sticky, since the
                // settings screen below only subscribes again when it returns to the front.
                EventBus.getDefault().postSticky(LimitNameEvent(cacheLimits[position].name))
            }

        }
    }


}
