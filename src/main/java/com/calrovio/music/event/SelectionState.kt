package com.calrovio.music.event

import com.calrovio.music.ui.my.UserModels

/**
 * item is nullable; subscribers must handle a selection with no item.
 */
class SelectionState(val isLoggedIn: Boolean, val item: UserModels.MyPlaylistItem?)
