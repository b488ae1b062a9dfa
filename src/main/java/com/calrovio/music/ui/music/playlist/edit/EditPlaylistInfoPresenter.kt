/*
 * Presenter for the edit screen; adds nothing to BasePresenter.
 */
package com.calrovio.music.ui.music.playlist.edit

import com.calrovio.music.base.BasePresenter

class EditPlaylistInfoPresenter : BasePresenter<PlaylistEditView>()
