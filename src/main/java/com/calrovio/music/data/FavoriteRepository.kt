package com.calrovio.music.data

import com.calrovio.music.bean.Music
import com.calrovio.music.util.PlaylistStore

/**
 * The favourites: the cached favourites sheet.
 */
class FavoriteRepository {
    companion object {
        @JvmStatic
        fun getFavorites(): List<Music> = PlaylistStore.getFavoriteList()
    }
}
