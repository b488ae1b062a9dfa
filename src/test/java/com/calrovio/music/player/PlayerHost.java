package com.calrovio.music.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.calrovio.music.BackendRule;
import com.calrovio.music.bean.Music;
import com.calrovio.music.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend replacement and the host's part of playback, as Android does it: the player service
 * that the app's bind reaches, and a media player that plays any song for a second. The app binds
 * the service itself, from the main screen that {@link #start()} opens as the launcher does.
 */
public class PlayerHost extends BackendRule {
    public final List<Music> songs = new ArrayList<>();
    public ServiceController<MusicPlayerService> service;
    public ActivityController<MainActivity> main;

    /** Songs named by their mid, such as a list hands to the player. */
    public PlayerHost(String... names) {
        for (String name : names) {
            Music music = new Music();
            music.setMid(name);
            music.setTitle("Song " + name);
            music.setArtist("Singer " + name);
            music.setUri("http://127.0.0.1/media/song/" + name + ".wav");
            songs.add(music);
        }
    }

    @Override
    protected void before() throws Throwable {
        super.before();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MusicPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.get().onBind(new Intent()));
    }

    /** Opens the main screen, which binds the player. */
    public MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return main.get();
    }

    /** Plays the songs from the one at index, as a list's tap does. */
    public void playFrom(int index) {
        MusicPlayer.play(index, songs, "list");
        ShadowLooper.idleMainLooper();
    }

    /** Hands the service the start intents the app sent to it, as Android does. */
    public void deliverStarts() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (MusicPlayerService.class.getName().equals(intent.getComponent().getClassName())) {
                service.withIntent(intent).startCommand(0, 1);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Override
    protected void after() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        service.destroy();
        super.after();
    }
}
