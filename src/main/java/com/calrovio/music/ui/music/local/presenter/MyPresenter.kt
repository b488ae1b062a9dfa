/*
 * Answers each refresh call synchronously by reading one store and handing its list to the view.
 * refresh runs them in order: history, favourites, then downloads. Because of the safe call, a
 * missing view means the store is not read at all.
 */
package com.calrovio.music.ui.music.local.presenter

import com.calrovio.music.base.BasePresenter
import com.calrovio.music.ui.music.local.contract.MyContract
import com.calrovio.music.util.LocalMusicRepository
import com.calrovio.music.util.PlaylistStore

/**
 * Reads the local lists of "我的" from their stores.
 */
class MyPresenter : BasePresenter<MyContract.MyView>(), MyContract.MyPresenterContract {
    override fun refresh() {
        refreshHistory()
        refreshFavorites()
        refreshDownloads()
    }

    override fun refreshHistory() {
        view?.showRecentMusic(PlaylistStore.all)
    }

    override fun refreshFavorites() {
        view?.showFavoriteMusic(PlaylistStore.getFavoriteList())
    }

    override fun refreshDownloads() {
        view?.showDownloadedMusic(LocalMusicRepository.getAll())
    }
}
