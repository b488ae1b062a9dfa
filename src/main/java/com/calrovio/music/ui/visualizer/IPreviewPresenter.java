/*
 * Presenter contract for the preview screen; it adds no methods of its own.
 */
package com.calrovio.music.ui.visualizer;

import com.calrovio.music.base.BaseContract;

public interface IPreviewPresenter extends BaseContract.BasePresenterContract {

}
