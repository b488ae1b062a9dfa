package com.calrovio.music.download

import android.text.TextUtils
import android.util.SparseArray

import com.calrovio.music.download.ui.DownloadStatusListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.a_2
import com.liulishuo.filedownloader.e_2

object TasksManager {
    private val taskArray = SparseArray<a_2>()
    fun putTask(task: a_2) {
        // A task with the same e() key replaces the earlier one.
        taskArray.put(task.e(), task)
    }

    fun removeTask(id: Int) {
        taskArray.remove(id)
    }

    fun attachHolder(id: Int, holder: DownloadStatusListener.TaskViewHolder) {
        if (taskArray[id] != null)
            taskArray[id].a(holder)

    }

    fun clearTasks() {
        taskArray.clear()
    }

    private var listener: e_2? = null

    private fun unregisterListener() {
        FileDownloader.getImpl().b(listener)
        listener = null
    }

    fun release() {
        unregisterListener()
        clearTasks()
    }

    /**
     * Computed on first read and then cached, so later reads never ask FileDownloader again even
     * if its state changes.
     */
    val isReady: Boolean by lazy { FileDownloader.getImpl().d() }

    /**
     * Loaded once. deleteModel reloads it and getOrCreateModel appends to it.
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
        return FileDownloader.getImpl().a(id, path)
    }

    fun getDownloadedBytes(id: Int): Long {
        return FileDownloader.getImpl().b(id)
    }

    fun getTotalBytes(id: Int): Long {
        return FileDownloader.getImpl().a(id)
    }

    fun deleteModel(id: Int) {
        DownloadRepository.deleteModel(id)
        tasksManagerModels = DownloadRepository.getAllModels()
    }

    /**
     * Null or empty fileName, url or path returns null. A model with a matching tid is returned as
     * is; its url, name and path are not compared.
     */
    fun getOrCreateModel(id: Int, url: String?, name: String?, fileName: String?, path: String): TasksManagerModel? {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url) || TextUtils.isEmpty(path))
            return null
        val model = findModel(id)
        if (model != null)
            return model
        val createdModel = DownloadRepository.createModel(id, url, name, fileName, path)
        if (createdModel != null)
            tasksManagerModels.add(createdModel)

        return createdModel
    }

    fun isStatusInvalid(status: Int): Boolean {
        // Only -3 counts as invalid.
        return status == -3
    }
}
