package com.calrovio.music.event

/**
 * Carries the favourite state the heart was toggled to.
 */
class FavoriteChangeEvent(val isFavorite: Boolean)
