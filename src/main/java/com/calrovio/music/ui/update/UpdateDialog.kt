/*
 * Shows update details kept as JSON in SharedPreferences, then downloads, checks and installs the
 * update APK. bindUpdateInfo parses the JSON into updateInfo and fills the texts. The start button
 * leads to startDownload, which either checks and installs an existing file or starts
 * FileDownloader with an UpdateDownloadCallback. That callback drives the progress bar and
 * compares the downloaded file's MD5 with the published one. bindUpdateInfo and startDownload
 * build the same file path, StoragePaths.DOWNLOAD plus "Music_<versionCode>.apk", so a file
 * downloaded earlier is found again. A forced update hides the close control, ignores outside taps
 * and exits the app whenever the dialog is dismissed.
 */
package com.calrovio.music.ui.update

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.StoragePaths
import com.calrovio.music.download2.DownloadCallback
import com.calrovio.music.download2.FileDownloader
import com.calrovio.music.http.bean.UpdateInfoBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit

class UpdateDialog : DialogFragment() {

    /**
     * Shared with UpdateDownloadCallback, which logs through the dialog it holds.
     */
    val logPrefix = "DownloadUtils---"
    /**
     * bindUpdateInfo sets this once. If parsing gives null, the ?. calls pass null along and the
     * string templates show "null".
     */
    var updateInfo: UpdateInfoBean? = null
        private set
    /*************************************初始化区域  */

    companion object {
        /**
         * Takes no arguments, because all data comes from SharedPreferences.
         */
        fun newInstance() = UpdateDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.AppTheme_AppCompat_Dialog_Alert
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog!!.window
        // A transparent window background lets the layout's own background define the dialog's
        // look.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.activity_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUpdateInfo()
        bindListeners()
    }

    private fun bindUpdateInfo() {
        val toJson = SPUtils.getInstance().getString("updateInfo")
        val update = Gson().fromJson(toJson, UpdateInfoBean::class.java)
        updateInfo = update

        requireView().findViewById<TextView>(R.id.version).setText("版本：${updateInfo?.getVersionName()}")
        requireView().findViewById<TextView>(R.id.time).setText("更新时间：${updateInfo?.getDate()}")
        requireView().findViewById<TextView>(R.id.content).setText(updateInfo?.getDescription())
        // Example: versionCode 42 gives "Music_42.apk", the same name startDownload uses.
        val saveName = "Music_" + updateInfo?.getVersionCode() + ".apk"
        // An existing file only changes the UI to "installed-ready" here; its MD5 is checked when
        // start is pressed.
        if (FileUtils.isFileExists(StoragePaths.DOWNLOAD + saveName)) {
            Logger.d(logPrefix + "apk已下载")
            val npb = requireView().findViewById<NumberProgressBar>(R.id.npb)
            npb.setProgress(100)
            val start = requireView().findViewById<Button>(R.id.start)
            start.setText("安装")
        }
        if (updateInfo?.isForce() == true) {
            requireView().findViewById<LinearLayout>(R.id.ll_close).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.ll_close).setVisibility(View.GONE)
            // Back presses are not blocked, but every dismissal of a forced update goes through
            // onDismiss, which exits.
            dialog!!.setCanceledOnTouchOutside(false)

        }
    }

    /** A forced update leaves the app when its dialog goes away. */
    override fun onDismiss(dialog: DialogInterface) {
        // The fragment's own dismissal runs first, and only then does the app exit.
        super.onDismiss(dialog)
        if (updateInfo?.isForce() == true) {
            ExitOnDismissListener.onDismiss(dialog)
        }
    }

    /**
     * A stateless singleton that just exits the app; onDismiss calls it directly.
     */
    object ExitOnDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            AppUtils.exitApp()
        }
    }

    private fun bindListeners() {
        // throttleFirst drops taps in the 300 ms after an accepted one, so a double tap neither
        // dismisses twice nor starts two downloads.
        RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_close))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    dismiss()
                }
            })

        RxView.clicks(requireView().findViewById<Button>(R.id.start))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    startDownload()
                }
            })
    }

    /**
     * Gets FileDownloader events for one APK path. Each UI step first checks dialog.view, so
     * nothing touches the views after the dialog's view is gone.
     */
    class UpdateDownloadCallback(private val filePath: String, private val dialog: UpdateDialog) :
        DownloadCallback<File>() {
        private var fileMd5: String? = null
        // 根据文件位置来安装app
        override fun onSuccess(file: File?) {
            // A dialog the user has closed is left alone.
            if (dialog.view == null) return
            Logger.d(dialog.logPrefix + "下载成功：path=" + file?.path)
            dialog.requireView().findViewById<Button>(R.id.start).setEnabled(true)
            // Both hashes are lowercased, so hex case does not affect the comparison.
            fileMd5 = FileUtils.getFileMD5ToString(file?.path).toLowerCase()
            Logger.d(dialog.logPrefix + "网络MD5:" + dialog.updateInfo?.getMD5() + ", 已下载文件MD5:" + fileMd5)
            if (TextUtils.equals(
                    dialog.updateInfo?.getMD5()?.toLowerCase(),
                    fileMd5
                )
            ) {
                // Installs from the path the dialog computed, not from the file argument, then
                // closes the dialog.
                AppUtils.installApp(filePath)
                dialog.dismiss()
            } else {
                // A mismatched file is deleted so the next press downloads it again. The reset is
                // posted to the view so it runs on the UI thread.
                FileUtils.delete(filePath)
                dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).post(object : Runnable {
                    override fun run() {
                        dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).setProgress(0)
                        dialog.requireView().findViewById<Button>(R.id.start).setVisibility(View.VISIBLE)
                        dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).setVisibility(View.GONE)
                        Toasty.warning(MusicApp.getAppContext(),"下载文件出错，请重新下载").show()
                    }
                })
            }
        }

        override fun onProgress(progress: Int, total: Long) {
            if (dialog.view == null) return
            // Posting keeps this update on the UI thread whatever thread reports progress.
            // progress is used as is against the max of 100 set in startDownload.
            dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).post(object : Runnable {
                override fun run() {
                    dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).setProgress(progress)
                }
            })
        }

        override fun onFailure(e: Throwable) {
            Logger.e(dialog.logPrefix + "下载失败：" + e)
            // The partial file is deleted before the view check, so cleanup happens even if the
            // dialog is already closed.
            FileUtils.delete(filePath)
            if (dialog.view == null) return
            dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).post(object : Runnable {
                override fun run() {
                    dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).setProgress(0)
                    dialog.requireView().findViewById<Button>(R.id.start).setVisibility(View.VISIBLE)
                    dialog.requireView().findViewById<NumberProgressBar>(R.id.npb).setVisibility(View.GONE)
                    Toasty.warning(MusicApp.getAppContext(),"下载文件出错，请重新下载").show()
                }
            })
        }
    }


    /*************************************UI交互区域  */
    private fun startDownload() {

        // With no update info, pressing start does nothing.
        if (updateInfo != null) {
            val saveName = "Music_" + updateInfo!!.getVersionCode() + ".apk"
            val filePath = StoragePaths.DOWNLOAD + saveName
            val fileMD5 = FileUtils.getFileMD5ToString(filePath).toLowerCase()
            if (FileUtils.isFileExists(filePath)) {
                Logger.d(logPrefix + "apk已下载")
                val remoteMD5 = updateInfo?.getMD5()?.toLowerCase()
                // On a match it installs but, unlike onSuccess, leaves the dialog open. On a
                // mismatch it deletes the file and warns, and the still-visible button lets the
                // next press download again.
                if (TextUtils.equals(remoteMD5, fileMD5)) {
                    AppUtils.installApp(filePath)
                } else {
                    FileUtils.delete(filePath)
                    Toasty.warning(MusicApp.getAppContext(),"下载文件出错，请重新下载").show()
                }
            } else {
                requireView().findViewById<NumberProgressBar>(R.id.npb).setMax(100)
                // Hiding the start button prevents a second download while this one runs. The
                // failure and mismatch paths show it again.
                requireView().findViewById<Button>(R.id.start).setVisibility(View.GONE)
                requireView().findViewById<NumberProgressBar>(R.id.npb).setVisibility(View.VISIBLE)
                Logger.d(logPrefix + "开始下载：" + saveName)
                // The directory and name go separately to the downloader, while the callback gets
                // the joined path for installing or deleting.
                FileDownloader.download(
                    updateInfo!!.getDownLoadURL(),
                    StoragePaths.DOWNLOAD,
                    saveName,
                    UpdateDownloadCallback(filePath, this)
                )
            }
        }
    }
}
