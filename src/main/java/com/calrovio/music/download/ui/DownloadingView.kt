package com.calrovio.music.download.ui

import com.calrovio.music.base.BaseActivityBinder
import com.calrovio.music.base.BaseContract

/**
 * 正在下载: the downloads tab's view; it declares nothing beyond BaseView.
 */
interface DownloadingView : BaseContract.BaseView

interface DownloadingPresenterContract : BaseContract.BasePresenterContract

/**
 * Gives the downloads-in-progress tab its presenter.
 */
object DownloadingInjector {
    fun inject(fragment: DownloadingFragment) {
        BaseActivityBinder.bindField(fragment, DownloadingPresenter())
    }
}
