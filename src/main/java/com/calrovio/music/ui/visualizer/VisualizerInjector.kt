package com.calrovio.music.ui.visualizer

import com.calrovio.music.base.BaseActivityBinder

/**
 * Gives the style picker its presenter.
 */
object VisualizerInjector {
    fun inject(activity: VisualizerActivity) {
        BaseActivityBinder.bindField(activity, VisualizerPresenter())
    }
}
