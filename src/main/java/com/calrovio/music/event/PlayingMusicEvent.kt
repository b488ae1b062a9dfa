/*
 * Wraps one nullable Music, so an instance may carry a track or null.
 */
package com.calrovio.music.event

import com.calrovio.music.bean.Music

class PlayingMusicEvent(val music: Music?)
