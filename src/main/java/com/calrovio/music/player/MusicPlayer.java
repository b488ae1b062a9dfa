/*
 * Static facade over a bound MusicPlayerService. bind starts the service and binds to it from an
 * Activity, and BoundServiceConnection stores the AIDL proxy in the shared static field service
 * once the system connects. Every playback method then forwards to that proxy. While service is
 * null, each one does nothing or returns a fixed default (0, false, null, "-1", an empty list or a
 * placeholder string), and any RemoteException is printed and swallowed. unbind removes one
 * client's connection and clears service once no clients remain, so calls made before the
 * connection arrives or after the last unbind get these defaults.
 */
package com.calrovio.music.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calrovio.music.MusicService;
import com.calrovio.music.bean.Music;
import com.calrovio.music.event.PlayStatusChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 播放器入口
 */
public class MusicPlayer {

    /**
     * Holds one connection per bound ContextWrapper. The ServiceToken holds that wrapper strongly,
     * so an entry stays while its token is reachable and the weak map may drop it once the token
     * is gone.
     */
    private static final WeakHashMap<Context, BoundServiceConnection> connections = new WeakHashMap<>();
    /**
     * Set by BoundServiceConnection and cleared on disconnect or on the last unbind. It is shared
     * by all clients, so it stays null until the first onServiceConnected arrives.
     */
    public static MusicService service;

    /**
     * Precondition: context must be an Activity, otherwise the cast throws ClassCastException. For
     * a child activity the parent is used, so nested activities bind through their top-level
     * Activity.
     */
    public static final ServiceToken bind(Context context, ServiceConnection callback) {
        Activity realActivity = ((Activity) context).getParent();
        if (realActivity == null) {
            realActivity = (Activity) context;
        }
        final ContextWrapper contextWrapper = new ContextWrapper(realActivity);
        // The bind below passes flags 0, without BIND_AUTO_CREATE, so this startService call is
        // what creates the service and keeps it running after clients unbind.
        contextWrapper.startService(new Intent(contextWrapper, MusicPlayerService.class));
        final BoundServiceConnection binder = new BoundServiceConnection(callback, contextWrapper.getApplicationContext());
        // When binding fails, nothing is recorded and null is returned; unbind ignores that null.
        if (contextWrapper.bindService(new Intent().setClass(contextWrapper, MusicPlayerService.class), binder, 0)) {
            connections.put(contextWrapper, binder);
            return new ServiceToken(contextWrapper);
        }
        return null;
    }

    /**
     * Only a token registered by bind is unbound here. A null token, or one already unbound,
     * returns early, so a second call is harmless.
     */
    public static void unbind(ServiceToken token) {
        if (token == null) {
            return;
        }
        final ContextWrapper contextWrapper = token.wrapper;
        final BoundServiceConnection binder = connections.remove(contextWrapper);
        if (binder == null) {
            return;
        }
        contextWrapper.unbindService(binder);
        // The proxy is shared by all clients, so it is cleared only when the last registered
        // client leaves.
        if (connections.isEmpty()) {
            service = null;
        }
    }

    /**
     * 添加一首歌到即将播放
     *
     * @param music 音乐
     */
    public static void nextPlay(Music music) {
        try {
            if (service != null) {
                MusicPlayer.service.nextPlay(music);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void play(Music music) {
        try {
            if (service != null) {
                MusicPlayer.service.setPlayingMusic(music);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void playIndex(int index) {
        try {
            if (service != null) {
                MusicPlayer.service.playIndex(index);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void playList(int mode, List<Music> songs, String listId) {
        try {
            if (service != null) {
                MusicPlayer.service.setPlayList(songs, mode, listId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int getCurrentIndex() {
        try {
            if (service != null) {
                return MusicPlayer.service.getCurrentIndex();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 is also a valid index, so this value alone cannot tell an unbound player from the
        // first queue item.
        return 0;
    }

    public static void pause() {
        try {
            if (service != null) {
                MusicPlayer.service.pause();
                // Posted sticky, so a subscriber that registers after the pause still receives the
                // latest PlayStatusChangedEvent.
                EventBus.getDefault().postSticky(new PlayStatusChangedEvent());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void resume() {
        try {
            if (service != null) {
                MusicPlayer.service.play();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void playPrevious() {
        try {
            if (service != null) {
                MusicPlayer.service.playPrevious();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放进度
     *
     * @param position 进度
     */
    public static void seekTo(int position) {
        try {
            if (service != null) {
                MusicPlayer.service.seekTo(position);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void setPlayMode(int position) {
        try {
            if (service != null) {
                MusicPlayer.service.setPlayMode(position);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int getDuration() {
        try {
            if (service != null) {
                return MusicPlayer.service.getDuration();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getCurrentPosition() {
        try {
            if (service != null) {
                return MusicPlayer.service.getPosition();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getPlayMode() {
        try {
            if (service != null) {
                return MusicPlayer.service.getPlayMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getTitle() {
        try {
            if (service != null) {
                return MusicPlayer.service.getSongTitle();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Placeholder shown while unbound; getArtist returns the same string.
        return "示例播放器";
    }

    public static String getArtist() {
        try {
            if (service != null) {
                return MusicPlayer.service.getArtistName();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "示例播放器";
    }

    public static boolean isPlaying() {
        try {
            if (service != null) {
                return MusicPlayer.service.isPlaying();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPreparing() {
        try {
            if (service != null) {
                return MusicPlayer.service.isPreparing();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Music getCurrentMusic() {
        try {
            if (service != null) {
                return MusicPlayer.service.getCurrentMusic();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCurrentMusicId() {
        try {
            if (service != null) {
                // Returns "-1" when there is no service or no current song; otherwise it returns
                // the current song's mid.
                Music currentMusic = MusicPlayer.service.getCurrentMusic();
                if (currentMusic != null) {
                    return MusicPlayer.service.getCurrentMusic().getMid();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    public static List<Music> getPlayList() {
        try {
            if (service != null) {
                return MusicPlayer.service.getPlayList();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns a fresh empty list rather than null, so callers can iterate without a check.
        return new ArrayList<Music>();
    }

    public static void stop() {
        try {
            if (service != null) {
                MusicPlayer.service.stop();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void play(int index, List<Music> songs, String listId) {
        playList(index, songs, listId);
    }

    public static void togglePlayPause() {
        try {
            if (service != null) {
                MusicPlayer.service.playPause();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void playNext() {
        try {
            if (service != null) {
                MusicPlayer.service.playNext();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void clear() {
        try {
            if (service != null) {
                MusicPlayer.service.clearQueue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void removeFromQueue(int index) {
        try {
            if (service != null) {
                MusicPlayer.service.removeFromQueue(index);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int getAudioSessionId() {
        try {
            if (service != null) {
                return MusicPlayer.service.getAudioSessionId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** Paused: a song is loaded and ready, and not playing. */
    public static boolean isPaused() {
        // The three checks are separate calls to the service, so state can change between them.
        // With no service, getCurrentMusic returns null and the result is false.
        return getCurrentMusic() != null && !isPlaying() && !isPreparing();
    }

    public static String getSongName() {
        return getTitle();
    }

    public static String getSingerName() {
        return getArtist();
    }

    /**
     * Returns the same value as getPlayingMid: the current song's mid, or "-1".
     */
    public static String getPlayingId() {
        return getCurrentMusicId();
    }

    public static String getPlayingMid() {
        return getCurrentMusicId();
    }

    public static Music getPlayingMusic() {
        return getCurrentMusic();
    }

    public static List<Music> getPlayQueue() {
        return getPlayList();
    }

    /**
     * Handle returned by bind; passing it to unbind is the only way to release that connection.
     */
    public static final class ServiceToken {
        public ContextWrapper wrapper;

        public ServiceToken(ContextWrapper wrapper) {
            this.wrapper = wrapper;
        }
    }

    /**
     * ServiceConnection
     */
    public static final class BoundServiceConnection implements ServiceConnection {
        /**
         * The caller's callback, which may be null. It is notified after service is set on
         * connect, and before service is cleared on disconnect.
         */
        private final ServiceConnection delegate;
        private final Context appContext;

        public BoundServiceConnection(ServiceConnection delegate, Context appContext) {
            this.delegate = delegate;
            this.appContext = appContext;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The proxy is stored before the delegate is notified, so the delegate can call
            // MusicPlayer methods from its own onServiceConnected. asInterface returns the local
            // object in-process, or a proxy across processes.
            MusicPlayer.service = MusicService.Stub.asInterface(binder);
            if (delegate != null) {
                delegate.onServiceConnected(name, binder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The delegate is notified first, so during its callback service still holds the old
            // reference; the field is cleared right after.
            if (delegate != null) {
                delegate.onServiceDisconnected(name);
            }
            MusicPlayer.service = null;
        }

    }
}
