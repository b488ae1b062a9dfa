package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BaseActivityBinder

/**
 * Gives the older search screen its presenter, the search among the downloaded songs.
 */
object ActivityInjector {
    fun inject(activity: SearchActivity) {
        BaseActivityBinder.bindField(activity, SearchPresenterImpl())
    }
}
