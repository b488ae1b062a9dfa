/*
 * Requests up to LIMIT songs of a radio from the backend on the io scheduler, converts them on the
 * main thread and plays them from the first. The running request is kept in loading so that reset
 * can dispose it before any reply arrives.
 */
package com.calrovio.music.util;

import com.calrovio.music.bean.Music;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.SongApi;
import com.calrovio.music.http.bean.MusicBSBean;
import com.calrovio.music.player.MusicPlayer;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A music radio: its songs, asked of the backend, played as the queue.
 */
public class RadioPlaylist {
    private static final int LIMIT = 20;
    private static Disposable loading;

    /** Stops loading the radio that was asked for before. */
    public static void reset() {
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
    }

    public static void loadRadio(String fmId, String source, int fmType) {
        loading = HttpUtils.getInstance().getRetrofit().create(SongApi.class)
                .getMusicBSInfo("Song.GetMusicBS", UserManager.getInstance().getToken2(), fmId, source, fmType, LIMIT)
                .map(new HttpResultFunc<MusicBSBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<Music> songs = MusicConverter.Companion.fmListToMusic(bean.getFmlist(), source);
                    // Index 0 starts the queue at its first song; "radio" + fmId names the queue,
                    // e.g. "radio12" for id 12.
                    MusicPlayer.play(0, songs, "radio" + fmId);
                }, e -> com.orhanobut.logger.Logger.e(e.toString()));
    }
}
