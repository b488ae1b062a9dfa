/*
 * Shows how much space the image and music caches use and the saved cache limit, and can empty
 * either cache. Opening the limit row goes to CacheLimitActivity through OpenCacheLimitListener.
 * The limit label is first filled from the stored byte count, then overwritten by the name in the
 * sticky LimitNameEvent. The event is delivered each time the screen registers in onStart, so the
 * label picks up a choice made on the limit screen when this screen returns to the front.
 */
package com.calrovio.music.ui.cache

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.calrovio.music.R
import com.calrovio.music.StoragePaths
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.event.LimitNameEvent
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.android.synthetic.main.activity_cache_settings.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

class CacheSettingsActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cache_settings)
        toolbar.title = "清除缓存"
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setupViews()
    }

    private fun setupViews() {
        tvPicSize.text = formatSize(FileUtils.getLength(StoragePaths.CACHE_IMG))
        tvMusicSize.text = formatSize(FileUtils.getLength(StoragePaths.CACHE_MUSIC))
        // Falls back to 2G in bytes when no limit has been saved.
        val limit = SPUtils.getInstance("settings").getLong("cacheLimitSize", 1024 * 1024 * 1024 * 2.toLong())
        tvLimitSize.text = formatSize(limit)

        rlCacheLimit.setOnClickListener(OpenCacheLimitListener)

        rlCleanPicCache.setOnClickListener {
            showClearPicCacheDialog()
        }
        rlCleanMusicCache.setOnClickListener {
            showClearMusicCacheDialog()
        }
    }

    // Formats a byte count with 1024-based units
    private fun formatSize(size:Long):String{
        // Zero bytes, such as an empty or missing directory, shows a no-cache label instead of a
        // number.
        if(size<=0){
            return "无缓存"
        }
        val units = arrayOf("B","K","M","G","T")

        // Unit index is the floor of log base 1024: 1536 bytes gives 1.06, so index 1 ("K"), and
        // 2147483648 gives 3.1, so index 3 ("G").
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()

        // Scales down by 1024 to the power of the index and keeps at most one decimal: 1536 / 1024
        // gives "1.5 K", and 2147483648 / 1024³ gives "2 G".
        return DecimalFormat("#,##0.#").format(size / Math
                .pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
    }

    private fun showClearMusicCacheDialog(){
        MaterialDialog.Builder(this)
                .content("确定清除本应用的音乐缓存吗？")
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive { materialDialog, dialogAction ->
                    FileUtils.deleteFilesInDir(StoragePaths.CACHE_MUSIC)
                    // Measures the directory again rather than showing zero, so any files that
                    // were not deleted are still counted.
                    tvMusicSize.text = formatSize(FileUtils.getLength(StoragePaths.CACHE_MUSIC))
                }
                .onNegative(CancelMusicDialogListener)
                .show()
    }

    private fun showClearPicCacheDialog(){
        MaterialDialog.Builder(this)
                .content("确定清除本应用的图片缓存吗？")
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive { materialDialog, dialogAction ->
                    FileUtils.deleteFilesInDir(StoragePaths.CACHE_IMG)
                    tvPicSize.text = formatSize(FileUtils.getLength(StoragePaths.CACHE_IMG))
                }
                .onNegative(CancelPicDialogListener)
                .show()
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers the last sticky LimitNameEvent at once, so after a choice the saved
        // name replaces the formatted size set in setupViews.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun changeLimitSize(event : LimitNameEvent){
        tvLimitSize.text = event.name
    }

}
