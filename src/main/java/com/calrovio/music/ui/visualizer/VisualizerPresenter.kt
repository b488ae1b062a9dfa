/*
 * Presenter for the visualizer screen, with no behaviour beyond its base class.
 */
package com.calrovio.music.ui.visualizer

import com.calrovio.music.base.BasePresenter

class VisualizerPresenter : BasePresenter<IVisualizerView>(), IVisualizerPresenter
