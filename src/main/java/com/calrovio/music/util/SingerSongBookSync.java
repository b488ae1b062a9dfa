package com.calrovio.music.util;

import com.calrovio.music.db.DBManager;
import com.calrovio.music.event.SongListUpdatedEvent;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.SheetApi;
import com.calrovio.music.http.api.SingerApi;
import com.calrovio.music.db.table.Singer;
import com.calrovio.music.db.table.SongBook;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the singer list from the backend into the SINGER table, which the singer index and the
 * music hall's top singers read; the sticky SongListUpdatedEvent tells them it is there. The song
 * sources go into the SONG_BOOK table, which the search screen's source picker lists.
 */
public class SingerSongBookSync {
    private static final SingerSongBookSync INSTANCE = new SingerSongBookSync();

    public static SingerSongBookSync getInstance() {
        return INSTANCE;
    }

    public void fetchSingerList() {
        HttpUtils.getInstance().getRetrofit().create(SingerApi.class)
                .getSingerList("Singer.SingerList", UserManager.getInstance().getToken2(), 0, 0, 0, 0, 1, 1000)
                .map(new HttpResultFunc<List<Singer>>())
                .subscribeOn(Schedulers.io())
                .subscribe(singers -> {
                    DBManager.getInstance().getDaoSession().getSingerDao().insertOrReplaceInTx(singers);
                    EventBus.getDefault().postSticky(new SongListUpdatedEvent());
                }, e -> Logger.logError("SingerSongBookSync", e.toString()));
        HttpUtils.getInstance().getRetrofit().create(SheetApi.class)
                .getSourceList("Sheet.Sourcelist", UserManager.getInstance().getToken2())
                .map(new HttpResultFunc<List<SongBook>>())
                .subscribeOn(Schedulers.io())
                .subscribe(books -> DBManager.getInstance().getDaoSession().getSongBookDao().insertOrReplaceInTx(books),
                        e -> Logger.logError("SingerSongBookSync", e.toString()));
    }
}
