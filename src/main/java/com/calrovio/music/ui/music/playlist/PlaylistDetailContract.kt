/*
 * Declares the roles of the playlist detail screen: a model Listener that reports loaded songs or
 * an empty result, a View2 that renders songs, source song beans and official sheet details, and a
 * Presenter marker interface. PlaylistDetailPresenter implements both Listener and Presenter, and
 * SearchModel reports back to Listener.
 */
package com.calrovio.music.ui.music.playlist

import com.calrovio.music.base.BaseContract
import com.calrovio.music.bean.Music
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.http.bean.SearchBean

interface PlaylistDetailContract {
    interface Model {
        interface Listener {
            fun onEmpty()

            /**
             * SearchModel builds songs and songsSource from the same SearchBean list, so the two
             * lists describe the same results.
             */
            fun onSongsLoaded(songs: List<Music>, songsSource: List<SearchBean.ListBean>, source: String)
        }
    }

    interface View2 : BaseContract.BaseView {
        fun showSongs(songs: List<Music>?)

        fun showSourceSongs(songsSource: List<SearchBean.ListBean>, source: String)

        /**
         * 用于显示官方歌单详细
         */
        fun showOfficialSongs(songs: List<OfficialSheetDetailBean.SonglistBean>, sheetDesc: String)

        fun showEmpty()

        override fun showLoading()

        override fun hideLoading()
    }

    interface Presenter : BaseContract.BasePresenterContract
}
