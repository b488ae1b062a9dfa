package com.calrovio.music.download.ui

import com.calrovio.music.MusicApp
import com.calrovio.music.download.TasksManager
import com.calrovio.music.event.AllTasksFinishedEvent
import com.calrovio.music.event.DownloadChangedEvent
import com.calrovio.music.util.MediaScanner
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Listens to every song download: a finished one leaves the task list, its folder is scanned into the
 * local tables and then the download lists reload; the last one to finish also tells that all have.
 */
object DownloadStatusListener : FileDownloadSampleListener() {

    /** What a download row attaches to its task (TasksManager.attachHolder). */
    class TaskViewHolder

    override fun completed(task: BaseDownloadTask) {
        TasksManager.removeTask(task.id)
        MediaScanner.getInstance(MusicApp.getAppContext()).scan(File(task.path).parentFile) {
            EventBus.getDefault().post(DownloadChangedEvent())
            if (TasksManager.tasks.isEmpty()) {
                EventBus.getDefault().post(AllTasksFinishedEvent())
            }
        }
    }
}
