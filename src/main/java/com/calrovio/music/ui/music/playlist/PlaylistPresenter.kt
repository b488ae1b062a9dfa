/*
 * Loads songs from SongRepository on the IO scheduler and hands them to the view on the main
 * thread, tied to the view's lifecycle through bindLifecycle. The loading indicator is shown
 * before subscribing and hidden on either completion or error.
 */
package com.calrovio.music.ui.music.playlist

import com.calrovio.music.base.BasePresenter
import com.calrovio.music.bean.Music
import com.calrovio.music.data.SongRepository
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Function: 歌曲列表Presenter
 */
class PlaylistPresenter : BasePresenter<SongListContract.SongListView>(), SongListContract.SongListPresenter {

    override fun loadSongs() {
        view.showLoading()
        SongRepository.Companion.getSongs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(object : Observer<Any> {
                    override fun onNext(t: Any) {
                        // Each emission is cast to a list of Music; any other type throws
                        // ClassCastException here.
                        handleSongs(t as MutableList<Music>)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    private fun handleSongs(it: MutableList<Music>) {
        view.showSongs(it)
        // An empty list is still passed to showSongs first, and showEmpty is then shown on top of
        // it.
        if (it.isEmpty())
            view?.showEmpty()
    }
}
