package com.calrovio.music.event

import com.calrovio.music.ui.my.UserModels

/**
 * adapter is nullable; subscribers must handle a selection with no item.
 */
class SelectionState(val selected: Boolean, val adapter: UserModels.MyPlaylistItem?)
