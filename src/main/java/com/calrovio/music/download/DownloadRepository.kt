/*
 * Keeps the task list under one key as a Gson-encoded JSON array; each change reads the whole
 * list, edits it and writes it all back.
 */
package com.calrovio.music.download

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The download tasks, kept as JSON in the "download" preferences so they outlive the process.
 */
object DownloadRepository {
    private const val KEY_TASKS = "tasks"
    private val store get() = SPUtils.getInstance("download")

    fun getAllModels(): MutableList<TasksManagerModel> {
        // A missing key yields a new empty list; the preferences are read afresh on every call.
        val json = store.getString(KEY_TASKS, null) ?: return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<TasksManagerModel>>() {}.type)
    }

    fun createModel(id: Int, url: String?, name: String?, fileName: String?, path: String): TasksManagerModel? {
        val model = TasksManagerModel(id, url, name, fileName, path)
        // Removing any model with the same tid before adding keeps tids unique and moves a
        // re-created task to the end.
        save(getAllModels().apply { removeAll { it.tid == id }; add(model) })
        return model
    }

    fun deleteModel(id: Int) {
        save(getAllModels().apply { removeAll { it.tid == id } })
    }

    private fun save(models: List<TasksManagerModel>) {
        store.put(KEY_TASKS, Gson().toJson(models))
    }
}
