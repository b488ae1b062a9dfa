package com.calrovio.music.download.ui

import com.calrovio.music.download.TasksManager
import com.calrovio.music.event.DownloadChangedEvent
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import org.greenrobot.eventbus.EventBus

/**
 * Listens to every song download: a finished one leaves the task list and the download lists reload.
 */
object DownloadStatusListener : FileDownloadSampleListener() {

    /** What a download row attaches to its task (TasksManager.attachHolder). */
    class TaskViewHolder

    override fun completed(task: BaseDownloadTask) {
        TasksManager.removeTask(task.id)
        EventBus.getDefault().post(DownloadChangedEvent())
    }
}
