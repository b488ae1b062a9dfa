package com.calrovio.music.event

/**
 * A search for the keyword.
 */
class SearchEvent(@JvmField val keyword: String)
