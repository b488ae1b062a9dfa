package com.calrovio.music.event

/**
 * A second of the sleep timer has passed; MusicPlayerService.scheduleRemaining holds what is left.
 */
class TimerTickEvent
