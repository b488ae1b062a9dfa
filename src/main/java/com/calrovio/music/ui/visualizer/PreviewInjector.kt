package com.calrovio.music.ui.visualizer

import com.calrovio.music.base.BaseActivityBinder

/**
 * Gives a style preview its presenter.
 */
object PreviewInjector {
    fun inject(fragment: PreviewFragment) {
        BaseActivityBinder.bindField(fragment, PreviewPresenter())
    }
}
