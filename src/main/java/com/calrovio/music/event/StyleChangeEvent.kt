package com.calrovio.music.event

/**
 * The visualizer style was picked (true) or cleared (false).
 */
class StyleChangeEvent(val enabled: Boolean)
