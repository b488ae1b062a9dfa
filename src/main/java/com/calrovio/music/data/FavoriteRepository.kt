package com.calrovio.music.data

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.calrovio.music.bean.Music
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.SheetApi
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.util.MusicConverter
import com.calrovio.music.util.PlaylistStore
import com.calrovio.music.util.UserManager
import io.reactivex.schedulers.Schedulers

/**
 * The favourites: the favourites sheet ("默认收藏") of the backend, cached in the local tables.
 */
class FavoriteRepository {

    /** Caches the favourites sheet again from the backend, when "我的" has found its id. */
    fun refresh(context: Context) {
        val sheetId = SPUtils.getInstance("settings").getString("sheetId")
        if (sheetId.isNullOrEmpty()) return
        HttpUtils.getInstance().retrofit.create(SheetApi::class.java)
                .getOfficialDetail("Sheet.Detail", UserManager.getInstance().token2, sheetId)
                .map(HttpResultFunc<OfficialSheetDetailBean>())
                .subscribeOn(Schedulers.io())
                .subscribe({ MusicConverter.saveFavorites(it.songlist) }, { })
    }

    companion object {
        @JvmField
        val instance = FavoriteRepository()

        @JvmStatic
        fun getFavorites(): List<Music> = PlaylistStore.getFavoriteList()

        /** The favourites of one singer. */
        fun getFavorites(artist: String?): List<Music> = getFavorites().filter { it.artist == artist }
    }
}
