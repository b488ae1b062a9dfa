package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BaseActivityBinder

/**
 * Gives the search screen its hot-word presenter.
 */
object SearchPresenterInjector {
    fun inject(activity: SearchNewActivity) {
        BaseActivityBinder.bindField(activity, HotKeyPresenterImpl())
    }
}
