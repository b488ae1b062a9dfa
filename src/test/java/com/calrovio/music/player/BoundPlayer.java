package com.calrovio.music.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.calrovio.music.bean.Music;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The player service bound to MusicPlayer, as the host would bind it, and songs it can play (1 s each). */
public class BoundPlayer {
    public final List<Music> songs = new ArrayList<>();
    public final ServiceController<MusicPlayerService> service;
    private final MusicPlayer.ServiceToken token;

    public BoundPlayer(String... names) {
        for (String name : names) {
            Music music = new Music();
            music.setMid(name);
            music.setTitle("Song " + name);
            music.setArtist("Singer " + name);
            music.setUri("http://127.0.0.1/media/song/" + name + ".wav");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getUri()), new ShadowMediaPlayer.MediaInfo(1000, 0));
            songs.add(music);
        }
        service = Robolectric.buildService(MusicPlayerService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayerService.class), service.get().onBind(new Intent()));
        token = MusicPlayer.bind(Robolectric.setupActivity(Activity.class), null);
        ShadowLooper.idleMainLooper();
    }

    public void playFrom(int index) {
        MusicPlayer.play(index, songs, "list");
        ShadowLooper.idleMainLooper();
    }

    public void release() {
        MusicPlayer.unbind(token);
        service.destroy();
    }
}
