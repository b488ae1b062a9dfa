package com.calrovio.music.ui.music.discover

import com.calrovio.music.base.BaseActivityBinder
import com.calrovio.music.base.BaseContract
import com.calrovio.music.base.BasePresenter

/** The music hall's view; it declares nothing beyond BaseView. */
interface MusicHallView : BaseContract.BaseView

/** The music hall loads its own data; the presenter only ties it to the base contract. */
class MusicHallPresenter : BasePresenter<MusicHallView>(), BaseContract.BasePresenterContract

/** Gives the music hall its presenter. */
object MusicHallInjector {
    fun inject(fragment: MusicHallFragment) {
        BaseActivityBinder.bindField(fragment, MusicHallPresenter())
    }
}
