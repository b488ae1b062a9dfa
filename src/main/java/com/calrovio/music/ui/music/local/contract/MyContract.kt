/*
 * Pairs each presenter refresh call with a view show call, as MyPresenter implements it.
 * refreshHistory ends in showRecentMusic, refreshFavorites in showFavoriteMusic, and
 * refreshDownloads in showDownloadedMusic.
 */
package com.calrovio.music.ui.music.local.contract

import com.calrovio.music.base.BaseContract
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.Playlist

/**
 * "我的": the local lists (recent, favourites, downloads) and the user's playlists.
 */
interface MyContract {
    interface MyView : BaseContract.BaseView {
        fun showRecentMusic(musicList: List<Music>)
        fun showFavoriteMusic(musicList: List<Music>)
        fun showDownloadedMusic(musicList: List<Music>)
        fun showPlaylists(playlists: List<Playlist>)
    }

    interface MyPresenterContract : BaseContract.BasePresenterContract {
        fun refresh()
        fun refreshHistory()
        fun refreshFavorites()
        fun refreshDownloads()
    }
}
