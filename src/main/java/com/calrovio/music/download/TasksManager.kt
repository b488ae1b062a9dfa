/*
 * Keeps an in-memory registry of download tasks keyed by task id, plus a cached list of task
 * models from DownloadRepository that stays in step with it on create and delete. Progress and
 * status are read from FileDownloader by id.
 */
package com.calrovio.music.download

import android.text.TextUtils
import android.util.SparseArray

import com.calrovio.music.download.ui.DownloadStatusListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadConnectListener

object TasksManager {
    private val taskArray = SparseArray<BaseDownloadTask>()
    fun putTask(task: BaseDownloadTask) {
        // A task with the same id replaces the earlier one.
        taskArray.put(task.id, task)
    }

    /** The downloads in progress, in the order they were added. */
    val tasks: List<BaseDownloadTask>
        get() = (0 until taskArray.size()).map { taskArray.valueAt(it) }

    fun removeTask(id: Int) {
        taskArray.remove(id)
    }

    fun attachHolder(id: Int, holder: DownloadStatusListener.TaskViewHolder) {
        // Unknown ids are ignored, so a holder attaches only to a task already added via putTask.
        if (taskArray[id] != null)
            taskArray[id].setTag(holder)

    }

    fun clearTasks() {
        taskArray.clear()
    }

    private var listener: FileDownloadConnectListener? = null

    private fun unregisterListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener)
        listener = null
    }

    fun release() {
        unregisterListener()
        clearTasks()
    }

    /**
     * Read once on first access and never refreshed, so later connect or disconnect changes are
     * not reflected.
     */
    val isReady: Boolean by lazy { FileDownloader.getImpl().isServiceConnected }

    /**
     * Loaded once when the object is first used; getOrCreateModel appends to it and deleteModel
     * reloads it.
     */
    private var tasksManagerModels = DownloadRepository.getAllModels()


    private fun findModel(id: Int): TasksManagerModel? {
        tasksManagerModels.forEach {
            if (it.tid == id)
                return it
        }
        return null
    }

    fun generateId(id: Int, path: String): Int {
        // Returns the FileDownloader status as an Int, which isStatusInvalid tests.
        return FileDownloader.getImpl().getStatus(id, path).toInt()
    }

    fun getDownloadedBytes(id: Int): Long {
        return FileDownloader.getImpl().getSoFar(id)
    }

    fun getTotalBytes(id: Int): Long {
        return FileDownloader.getImpl().getTotal(id)
    }

    fun deleteModel(id: Int) {
        DownloadRepository.deleteModel(id)
        // Reloaded so that findModel no longer returns the deleted model.
        tasksManagerModels = DownloadRepository.getAllModels()
    }

    fun getOrCreateModel(id: Int, url: String?, name: String?, fileName: String?, path: String): TasksManagerModel? {
        // A null or empty url, fileName or path returns null before the cache or repository is
        // consulted.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url) || TextUtils.isEmpty(path))
            return null
        val model = findModel(id)
        if (model != null)
            return model
        val createdModel = DownloadRepository.createModel(id, url, name, fileName, path)
        // If the repository returns null, nothing is cached and null is returned.
        if (createdModel != null)
            tasksManagerModels.add(createdModel)

        return createdModel
    }

    fun isStatusInvalid(status: Int): Boolean {
        return status == -3
    }
}
