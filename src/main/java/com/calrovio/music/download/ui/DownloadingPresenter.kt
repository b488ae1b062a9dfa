package com.calrovio.music.download.ui

import com.calrovio.music.base.BasePresenter

/**
 * 正在下载
 */
class DownloadingPresenter : BasePresenter<DownloadingView>(), DownloadingPresenterContract
