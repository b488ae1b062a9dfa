package com.calrovio.music.event

import com.calrovio.music.bean.Music

/**
 * The songs left after a deletion.
 */
class MusicDeletedEvent(val musics: List<Music>)
