package com.calrovio.music.data

import com.calrovio.music.bean.Music
import com.calrovio.music.db.DBManager
import com.calrovio.music.util.MusicConverter
import io.reactivex.Observable

/**
 * The songs on the device that the scanner found (SDCARD_MUSIC).
 */
class SongRepository {
    companion object {
        fun getSongs(): Observable<MutableList<Music>> = Observable.fromCallable {
            MusicConverter.sdCardToMusic(DBManager.getInstance().daoSession.sdCardMusicDao.loadAll()).toMutableList()
        }
    }
}
