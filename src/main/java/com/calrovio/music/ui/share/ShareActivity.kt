/*
 * Draws the cl_shot layout into a JPEG, saves it under StoragePaths.IMAGE_DIR, and then either
 * reports the save or hands the file to another app through a share chooser. Both buttons are
 * throttled so that repeated taps do not write several files. Sharing reuses saveScreenshot
 * without its success toast and goes ahead only when it returns a file Uri.
 */
package com.calrovio.music.ui.share

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.calrovio.music.R
import com.calrovio.music.StoragePaths
import com.calrovio.music.base.BaseActivity2
import com.blankj.utilcode.util.ImageUtils
import androidx.core.content.FileProvider
import com.jakewharton.rxbinding2.view.RxView
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_share.*
import java.io.File
import java.util.concurrent.TimeUnit

class ShareActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
        onContentViewReady()
        bindClickListeners()
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // throttleFirst passes the first click and drops any further clicks within that second,
        // while subscribeOn keeps listener registration on the main thread that view clicks
        // require.
        RxView.clicks(btn_save).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                saveScreenshot(true)
            }
        RxView.clicks(btn_invite).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                shareImage()
            }
    }

    /**
     * 保存截屏 到系统相册
     */
    private fun saveScreenshot(isToast: Boolean): Uri? {
        val imgBitmap = ImageUtils.view2Bitmap(cl_shot)
        // The millisecond timestamp gives each save its own name, such as img_share_ followed by
        // the current millis, so saves made at different times do not overwrite each other.
        val sysAlbumFileName = "img_share_${System.currentTimeMillis()}.jpg"

        val finalFile = "${StoragePaths.IMAGE_DIR}${File.separator}${sysAlbumFileName}"
        val result = ImageUtils.save(imgBitmap, finalFile, Bitmap.CompressFormat.JPEG)
        if (result) {
            if (isToast)
                Toasty.success(this, "已保存到系统相册").show()

            // 刷新相册
            val file = File(finalFile)
            val uri = Uri.fromFile(file)
            // The media scanner broadcast makes the gallery index the new file, and the plain file
            // Uri returned is what shareImage converts.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            sendBroadcast(intent)
            return uri
        } else {
            // This failure toast appears even when isToast is false, so a failed share is reported
            // as well.
            Toasty.warning(this, "保存图片失败").show()
        }
        return null
    }

    private fun shareImage() {
        val shareUri = saveScreenshot(false)

        // 当保存分享图片 成功时 才发起 分享
        if (shareUri != null) {
            Logger.d("shareUri: $shareUri")
            val intentSend = Intent(Intent.ACTION_SEND)
            intentSend.type = "image/*"
            // Another app reads the image through a content URI: a file URI would throw here.
            intentSend.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", File(shareUri.path!!)))
            intentSend.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentSend.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intentSend, "示例App分享"))
        }
    }

}
