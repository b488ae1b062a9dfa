/*
 * Defines the view and presenter roles for a screen that lists downloaded tracks and download
 * tasks; the view receives each list separately.
 */
package com.calrovio.music.download.ui

import com.calrovio.music.base.BaseContract
import com.calrovio.music.bean.Music
import com.calrovio.music.download.TasksManagerModel

/**
 * 下载
 */
interface DownloadContract {
    interface DownloadView : BaseContract.BaseView {
        fun showMusics(musics: List<Music>)
        fun showTasks(tasks: List<TasksManagerModel>)
    }

    interface DownloadPresenter : BaseContract.BasePresenterContract
}
