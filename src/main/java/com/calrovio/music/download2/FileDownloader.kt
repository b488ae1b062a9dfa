/*
 * Fetches the body through UpdateApi and writes it to dir/fileName on an io thread, calling
 * onProgress from that thread after each buffer, then hands the File or any error to the callback
 * on the main thread.
 */
package com.calrovio.music.download2

import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.UpdateApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Downloads a file (the app's update package) into a folder: progress is reported as it arrives,
 * the file or the failure on the main thread.
 */
object FileDownloader {

    @JvmStatic
    fun download(url: String, dir: String, fileName: String, callback: DownloadCallback<File>) {
        HttpUtils.getInstance().getRetrofit4NoFilter().create(UpdateApi::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .map { body ->
                val file = File(dir, fileName)
                file.parentFile?.mkdirs()
                // A length of 0 or less fails the total > 0 check below, so no progress is
                // reported for it.
                val total = body.contentLength()
                // use closes both streams even when a read or write throws; the exception then
                // reaches onFailure.
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // Percent of bytes so far: 8,192 of 81,920 gives 819,200 / 81,920 =
                            // 10.
                            if (total > 0) callback.onProgress((done * 100 / total).toInt(), total)
                        }
                    }
                }
                file
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file -> callback.onSuccess(file) }, { e -> callback.onFailure(e) })
    }
}
