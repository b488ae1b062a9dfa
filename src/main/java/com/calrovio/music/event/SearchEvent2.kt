package com.calrovio.music.event

/**
 * Shows the results for the keyword.
 */
class SearchEvent2(val keyword: String)
