package com.calrovio.music.bean

/**
 * A music-cache limit offered on the limit screen: its label and its size in bytes.
 */
class CacheLimitBean(val name: String, val size: Long)
