/*
 * View contract for the visualizer screen; it adds no methods of its own.
 */
package com.calrovio.music.ui.visualizer;

import com.calrovio.music.base.BaseContract;

public interface IVisualizerView extends BaseContract.BaseView {

}
