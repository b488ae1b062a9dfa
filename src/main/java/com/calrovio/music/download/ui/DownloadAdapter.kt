/*
 * Lists the live TasksManager tasks only while type is 2; any other type, including the 0 set by
 * release, shows no rows. Each bind reads byte counts from TasksManager again, so progress is
 * current as of the last notify.
 */
package com.calrovio.music.download.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrovio.music.R
import com.calrovio.music.download.TasksManager
import com.liulishuo.filedownloader.BaseDownloadTask

/**
 * The rows of the downloads in progress: each task in TasksManager with its name and progress.
 */
class DownloadAdapter(private val context: Context?) : RecyclerView.Adapter<DownloadAdapter.TaskHolder>() {
    private var type = 0
    /**
     * Re-read from TasksManager on every access, so the count and the rows follow its current
     * list.
     */
    private val tasks: List<BaseDownloadTask>
        get() = if (type == 2) TasksManager.tasks else emptyList()

    class TaskHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val progress: ProgressBar = view.findViewById(R.id.pb_progress)
    }

    /** Type 2 lists the downloads in progress. */
    fun updateData(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    fun release() {
        type = 0
    }

    override fun getItemCount(): Int = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder =
            TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_downloading, parent, false))

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val task = tasks[position]
        holder.name.text = task.filename
        val total = TasksManager.getTotalBytes(task.id)
        // Multiplies before dividing so integer math keeps precision: 3,000,000 of 12,000,000
        // bytes gives 300,000,000 / 12,000,000 = 25. A total of 0 or less shows 0 instead of
        // dividing by zero.
        holder.progress.progress = if (total > 0) (TasksManager.getDownloadedBytes(task.id) * 100 / total).toInt() else 0
    }
}
