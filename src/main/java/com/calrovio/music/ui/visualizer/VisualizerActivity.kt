/*
 * Lets the user page through seven visualizer previews and choose one as the active style. Each
 * array index is the style number saved under "visualizerStyle" in the "settings" preferences,
 * where -1 means none. The single button toggles between "use" and "cancel use": it saves the
 * index or -1, then posts a StyleChangeEvent. updateButton relabels the button whenever the page
 * changes by comparing the page with the saved value.
 */
package com.calrovio.music.ui.visualizer

import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity
import com.calrovio.music.event.StyleChangeEvent
import com.calrovio.music.ui.main.MainPagerAdapter
import com.blankj.utilcode.util.SPUtils
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_visualizer.*
import org.greenrobot.eventbus.EventBus

class VisualizerActivity : BaseActivity<VisualizerPresenter>(), IVisualizerView {

    private lateinit var viewPager: ViewPager
    private lateinit var pageAdapter: MainPagerAdapter
    /**
     * One fragment per GIF, in the same order as gifUrls.
     */
    private val previewFragments = ArrayList<PreviewFragment>() //各个频谱预览的fragment

    /**
     * The index of the page on screen, not necessarily the saved style; -1 only until
     * setupViewPager runs.
     */
    private var selectedStyle: Int = -1

    /**
     * The position of each URL is the style number that gets saved.
     */
    private val gifUrls = arrayOf(
        "file:///android_asset/gif/renderer0.gif",

        "file:///android_asset/gif/renderer1.gif",

        "file:///android_asset/gif/renderer2.gif",

        "file:///android_asset/gif/renderer3.gif",

        "file:///android_asset/gif/renderer4.gif",

        "file:///android_asset/gif/renderer5.gif",

        "file:///android_asset/gif/renderer6.gif"

    )

    override fun injectDependencies() {
        VisualizerInjector.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visualizer
    }

    override fun initView() {
        setupViewPager()
    }

    override fun initData() {

    }

    override fun bindListeners() {
        tv_use.setOnClickListener {
            // The button's label is its only state, so the check compares the exact text,
            // including the three spaces.
            if (TextUtils.equals(tv_use.text, "使   用")) {
                Logger.d("使用频谱:" + selectedStyle)
                tv_use.text = "取消使用"
                val spUtils: SPUtils = SPUtils.getInstance("settings");
                // Saves the page currently shown, then tells listeners that a style is now in use.
                spUtils.put("visualizerStyle", selectedStyle);
                EventBus.getDefault().post(StyleChangeEvent(true));
            } else if (TextUtils.equals(tv_use.text, "取消使用")) {
                Logger.d("重置频谱状态:-1")
                tv_use.text = "使   用"
                val spUtils: SPUtils = SPUtils.getInstance("settings");
                // Clears the choice, so no page matches in updateButton until a style is chosen
                // again.
                spUtils.put("visualizerStyle", -1);
                EventBus.getDefault().post(StyleChangeEvent(false));
            }
        }
    }

    /**
     * 初始化view pager
     */
    private fun setupViewPager() {
        viewPager = findViewById(R.id.viewPager)
        viewPager.setPageTransformer(false, VisualizerPageTransformer(this))

        pageAdapter = MainPagerAdapter(supportFragmentManager)
        for (url in gifUrls) {
            val preFragment = PreviewFragment.newInstance(url)

            previewFragments.add(preFragment)
        }
        for (previewFragment in previewFragments) {
            pageAdapter.addFragment(previewFragment, "")
        }
        viewPager.setAdapter(pageAdapter)

        val spUtils: SPUtils = SPUtils.getInstance("settings");
        val savePosition: Int = spUtils.getInt("visualizerStyle", -1);

        // With nothing saved, the pager opens on index 3, the fourth GIF; a saved 5 opens on the
        // sixth.
        selectedStyle =
            if (savePosition == -1) 3 else savePosition // 默认选中第4个

        viewPager.setCurrentItem(selectedStyle)
        updateButton(selectedStyle)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Paging only changes the selection and the label; nothing is saved until the
                // button is pressed.
                selectedStyle = position
                updateButton(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Reads the saved style each time, so the label reflects the most recent button press.
     */
    private fun updateButton(currentPosition: Int) {
        val spUtils: SPUtils = SPUtils.getInstance("settings");
        val savePosition: Int = spUtils.getInt("visualizerStyle", -1);
        Logger.d("savePosition=" + savePosition + ", currentPosition=" + currentPosition)
        if (savePosition == currentPosition) {
            tv_use.text = "取消使用"
        } else {
            tv_use.text = "使   用"
        }
    }

    companion object
}
