/*
 * Resolves playable URLs for songs and turns them into file-download tasks, with dialogs asking
 * for confirmation before using mobile data. downloadMusic handles one song: it rejects null and
 * local songs, asks RequestExecutor for the song's URL, and only then shows the mobile-data
 * warning or a download dialog that leads to addDownloadTask. downloadMusics drops local songs
 * from a list and queues every remaining one silently, with a single summary toast.
 * addDownloadTask does its own URL request, records the song, builds a FileDownloader task saved
 * as "artist - title.mp3" in the music directory, and registers it with TasksManager before
 * starting it. loadUserInfo is separate: it fetches the user's info and broadcasts the outcome
 * over EventBus.
 */
package com.calrovio.music.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.api.UrlRequestFactory
import com.calrovio.music.api.UserRepository
import com.calrovio.music.bean.Music
import com.calrovio.music.data.db.MusicRecordManager
import com.calrovio.music.download.TasksManager
import com.calrovio.music.download.ui.DownloadStatusListener
import com.calrovio.music.event.UserInfoChangedEvent
import com.calrovio.music.request.RequestExecutor
import com.calrovio.music.request.ResultCallback
import com.calrovio.music.ui.my.UserModels
import com.calrovio.music.util.DisplayPrefs
import com.calrovio.music.util.FileHelper
import com.calrovio.music.util.Logger
import com.calrovio.music.util.NetworkUtil
import com.calrovio.music.util.ToastUtils
import com.liulishuo.filedownloader.FileDownloader
import org.greenrobot.eventbus.EventBus

/**
 * 下载音乐
 *
 * @param activity activity
 * @param music    音乐信息
 */
fun downloadMusic(activity: AppCompatActivity, music: Music?) {
    // A null song gets an error toast and no network request is made.
    if (music == null) {
        ToastUtils.showToast(MusicApp.getAppContext(), activity.getString(R.string.download_empty_error))
        return
    }
    // Songs whose type is "local" are refused here; only other types go on to the URL lookup.
    if (music.type == "local") {
        ToastUtils.showToast(MusicApp.getAppContext(), activity.getString(R.string.download_local_error))
        return
    }
    // The dialogs appear only after this asynchronous lookup returns, which is why the activity's
    // state is checked again inside onSuccess.
    RequestExecutor.request(UrlRequestFactory.getMusicUrl(music), object : ResultCallback<Music> {
        override fun onSuccess(result: Music) {
            Logger.logError(javaClass.simpleName, "-----" + result.getUri())
            // 增加保护，如果 activity 已结束，则不再弹窗
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            // 非 WiFi 网络且开启提示时，先弹窗确认
            if (!NetworkUtil.isWifiConnected(MusicApp.getAppContext()) && DisplayPrefs.isMobileDataAlertOn()) {
                // Confirming passes the resolved song to addDownloadTask, which looks up its URL a
                // second time.
                showConfirmDialog(activity, R.string.download_network_tips) {
                    addDownloadTask(activity, result, false)
                }
                return
            }
            val uri = result.getUri()
            // A null uri, or one not beginning with "http", ends in the error toast instead of the
            // download dialog.
            if (uri != null && uri.startsWith("http")) {
                MaterialDialog.Builder(activity)
                        .title(R.string.popup_download)
                        .content(R.string.download_content, music.title)
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                // hide is false, so addDownloadTask shows its own "added" toast
                                // once its lookup succeeds.
                                addDownloadTask(activity, result, false)
                            }
                        })
                        .positiveText(R.string.sure)
                        .negativeText(R.string.cancel)
                        .show()
            } else {
                ToastUtils.showToast(activity.getString(R.string.download_error))
            }
        }

        override fun onFailure(msg: String) {
            ToastUtils.showToast(msg)
        }
    })
}
/**
 * The caller's list is changed in place: local songs are removed before the empty check. For
 * example, [local, online] queues one task, while a list of only local songs shows the empty-list
 * warning.
 */
fun downloadMusics(activity: AppCompatActivity, musics: MutableList<Music>?) {
    if (musics != null) {
        musics.removeAll { m -> m.type == "local" }
    }
    if (musics == null || musics.size == 0) {
        showConfirmDialog(activity, R.string.download_empty_error)
    } else {
        if (!NetworkUtil.isWifiConnected(activity) && DisplayPrefs.isMobileDataAlertOn()) {
            showConfirmDialog(activity, R.string.download_network_tips) {
                // Each task is added with hide = true, so the per-song toast is suppressed and one
                // summary toast follows. That toast appears as soon as the requests are sent,
                // before any URL lookup has finished.
                for (mMusic in musics) {
                    addDownloadTask(activity, mMusic, true)
                }
                ToastUtils.showToast(activity.getString(R.string.download_add_success))
            }
        } else {
            for (mMusic in musics) {
                addDownloadTask(activity, mMusic, true)
            }
            ToastUtils.showToast(activity.getString(R.string.download_add_success))
        }
    }
}
/**
 * Nothing is shown if the activity is finishing or destroyed. With no callback, as for the
 * empty-list warning, the OK button runs nothing.
 */
fun showConfirmDialog(context: AppCompatActivity, contentRes: Int, callback: (() -> Unit)? = null) {
    if (context.isDestroyed || context.isFinishing) {
        return
    }
    MaterialDialog.Builder(context)
            .title(R.string.warning)
            .content(contentRes)
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    callback?.invoke()
                }
            })
            .positiveText(R.string.sure)
            .negativeText(R.string.cancel)
            .show()
}
/**
 * The song's URL is requested again here, so any song can be passed in. Because this method shows
 * no dialogs, any Context will do, and hide only decides whether the success toast appears.
 */
fun addDownloadTask(context: Context, music: Music, hide: Boolean = false) {
    RequestExecutor.request(UrlRequestFactory.getMusicUrl(music), object : ResultCallback<Music> {
        override fun onSuccess(result: Music) {
            Logger.logError(javaClass.simpleName, "-----" + result.getUri())
            // 获取下载地址错误判断
            if (null == result.getUri()) {
                ToastUtils.showToast(context, result.getTitle() + " 下载地址异常！")
                return
            }
            // 非静默添加时提示已加入下载
            if (!hide) {
                ToastUtils.showToast(context.getString(R.string.download_add_success))
            }
            // The record is saved before the download task exists.
            MusicRecordManager.saveRecord(result, false)
            // 添加到下载队列
            val url = result.getUri()
            // Example: artist "A/B" and title "Song" give "<music dir>A_B - Song.mp3"; a null
            // artist becomes "null". The extension is always .mp3.
            val path = FileHelper.getMusicDirectory() + fileNamePart(result.getArtist()) + " - " + fileNamePart(result.getTitle()) + ".mp3"
            // The task asks for up to 100 progress callbacks, all delivered to the shared
            // DownloadStatusListener.
            val task = FileDownloader.getImpl().
            // 真实下载地址
            create(url)
                    // 本地存放地址
                    .setPath(path)
                    .setCallbackProgressTimes(100)
                    .setListener(DownloadStatusListener)
            //把下载任务模型创建出来
            val model = TasksManager.getOrCreateModel(task.id, result.getMid(), result.getTitle(), result.getUri(), path)
            // The task is registered and started only when TasksManager returns a model; a null
            // model leaves it unstarted and shows no message.
            if (null != model) {
                TasksManager.putTask(task)
                // 开始下载
                task.start()
            }
        }

        override fun onFailure(msg: String) {
            ToastUtils.showToast(msg)
        }
    })
}

/**
 * Slashes, backslashes and NUL are replaced with "_" so a tag cannot add directory levels to the
 * path. A null value becomes the text "null" through toString.
 */
private fun fileNamePart(value: String?): String =
        value.toString().replace('/', '_').replace('\\', '_').replace('\u0000', '_')

/**
 * Both outcomes send a UserInfoChangedEvent, so listeners always hear back; a success may still
 * carry a null user.
 */
fun loadUserInfo() {
    RequestExecutor.request(UserRepository.getUserInfo(), object : ResultCallback<UserModels.User?> {
        override fun onSuccess(user: UserModels.User?) {
            EventBus.getDefault().post(UserInfoChangedEvent(true, user))
        }

        override fun onFailure(msg: String) {
            ToastUtils.showToast(msg)
            EventBus.getDefault().post(UserInfoChangedEvent(false, null))
        }
    })
}
