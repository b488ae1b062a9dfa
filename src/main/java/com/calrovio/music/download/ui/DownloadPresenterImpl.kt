/*
 * Loads downloaded tracks and download tasks on a background thread and hands each list to the
 * view back on the UI thread. While a view is attached, the presenter is registered on EventBus,
 * and every DownloadChangedEvent reloads both lists. The two loads run independently, so either
 * list may arrive first.
 */
package com.calrovio.music.download.ui

import com.calrovio.music.RxBus
import com.calrovio.music.base.BasePresenter
import com.calrovio.music.download.DownloadRepository
import com.calrovio.music.download.TasksManagerModel
import com.calrovio.music.event.DownloadChangedEvent
import com.calrovio.music.util.LocalMusicRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 下载
 */
class DownloadPresenterImpl : BasePresenter<DownloadContract.DownloadView>(), DownloadContract.DownloadPresenter {


    override fun attachView(view: DownloadContract.DownloadView) {
        super.attachView(view)
        EventBus.getDefault().register(this)
        RxBus.getInstance().observeEvent(TasksManagerModel::class.java).subscribe {
            // 仅读取当前视图，不做刷新
            this.view
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadDownloadMusic(event: DownloadChangedEvent) {
        loadMusic()
        loadTasks()
    }

    override fun detachView() {
        super.detachView()
        // Unregistering pairs with the registration in attachView; without it EventBus would keep
        // this presenter and keep delivering events after the view is gone.
        EventBus.getDefault().unregister(this)
    }

    fun loadMusic() {
        doAsync {
            val musics = LocalMusicRepository.getAll()

            uiThread {
                // view?. drops the result when no view is set by the time the background work
                // finishes.
                view?.showMusics(musics)
            }
        }
    }

    fun loadTasks() {
        doAsync {
            val tasks = DownloadRepository.getAllModels()
            uiThread {
                view?.showTasks(tasks)
            }
        }
    }

}
