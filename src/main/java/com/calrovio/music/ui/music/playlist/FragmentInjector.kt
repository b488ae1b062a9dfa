package com.calrovio.music.ui.music.playlist

import com.calrovio.music.base.BaseActivityBinder

/**
 * Gives the favourites fragment its presenter.
 */
object FragmentInjector {
    @JvmStatic
    fun inject(fragment: LoveFragment) {
        BaseActivityBinder.bindField(fragment, PlaylistPresenterImpl())
    }
}
