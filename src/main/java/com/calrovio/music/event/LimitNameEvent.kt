package com.calrovio.music.event

/**
 * The label of the music-cache limit that was picked.
 */
class LimitNameEvent(val name: String)
