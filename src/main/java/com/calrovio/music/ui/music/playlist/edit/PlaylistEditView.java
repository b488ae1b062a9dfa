/*
 * Declares the playlist-editing view as a base view with no methods of its own.
 */
package com.calrovio.music.ui.music.playlist.edit;

import com.calrovio.music.base.BaseContract;

public interface PlaylistEditView extends BaseContract.BaseView {
}
