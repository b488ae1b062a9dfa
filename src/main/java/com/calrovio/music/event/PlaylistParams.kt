/*
 * Holds a nullable name that defaults to "custom_online" and a private nullable playlist.
 */
package com.calrovio.music.event

import com.calrovio.music.bean.Playlist

class PlaylistParams(val name: String? = "custom_online", private val playlist: Playlist? = null)
