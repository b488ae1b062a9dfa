/*
 * Builds a two-tab screen that pages between a list of downloaded tracks and a list of downloads
 * in progress, under a toolbar whose left title closes the screen and whose right side is hidden.
 * onCreate sets the layout first, because both setup steps look up views inside it.
 */
package com.calrovio.music.ui.download

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.download.ui.DownloadingFragment
import com.calrovio.music.ui.main.MainPagerAdapter
import com.calrovio.music.view.SimpleToolbar
import com.google.android.material.tabs.TabLayout

class DownloadActivity : BaseActivity2() {

    /**
     * Titles are indexed in the order the fragments are added below, so index 0 labels the
     * DownloadedFragment2 tab and index 1 labels the DownloadingFragment tab.
     */
    private val tabTitles = arrayOf("已下载", "正在下载")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)

        setupToolbar()
        setupViewPager()
    }

    private fun setupToolbar() {
        findViewById<SimpleToolbar>(R.id.toolbar).apply {
            setMainTitle("我的下载")
            setLeftTitleClickListener(View.OnClickListener { finish() })
            setRightVisible(false)
        }
    }

    private fun setupViewPager() {
        val adapter = MainPagerAdapter(supportFragmentManager)
        adapter.addFragment(DownloadedFragment2.create(), tabTitles[0])
        adapter.addFragment(DownloadingFragment.newInstance(), tabTitles[1])

        findViewById<ViewPager>(R.id.viewPager).apply {
            this.adapter = adapter
        }
        // setupWithViewPager takes its tab labels from the pager's adapter, so it runs only after
        // the adapter has been set.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        findViewById<ViewPager>(R.id.viewPager).apply {
            // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
            this.offscreenPageLimit = 2
            this.currentItem = 0
        }
    }
}
