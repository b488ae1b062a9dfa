package com.calrovio.music.event

/**
 * The new name of the playlist that was edited.
 */
class PlaylistNameEvent(val name: String)
