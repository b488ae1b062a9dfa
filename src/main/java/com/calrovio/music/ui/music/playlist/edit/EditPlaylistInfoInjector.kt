package com.calrovio.music.ui.music.playlist.edit

import com.calrovio.music.base.BaseActivityBinder

/**
 * Gives the playlist editor its presenter.
 */
object EditPlaylistInfoInjector {
    fun inject(activity: EditPlaylistInfoActivity) {
        BaseActivityBinder.bindField(activity, EditPlaylistInfoPresenter())
    }
}
