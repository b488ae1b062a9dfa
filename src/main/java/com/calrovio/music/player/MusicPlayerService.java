/*
 * The queue lives in playQueue, and playingIndex points into it or is -1 when no song is chosen.
 * Choosing a song, through setPlayList, playMusic, next, playPrevious, or play with nothing
 * loaded, always goes through playIndex. playIndex resets the player and starts the lyric request,
 * then either prepares the uri at once or first asks the backend for an address. The listeners set
 * in onCreate then start playback or clear the flags on error. Each state change ends in
 * notifyChange, and the binder maps every remote call onto these methods or fields.
 */
package com.calrovio.music.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.calrovio.music.util.UserManager;
import com.calrovio.music.MusicService;
import com.calrovio.music.RxBus;
import com.calrovio.music.bean.Music;
import com.calrovio.music.event.PlayingEvent;
import com.calrovio.music.event.PlayingMusicEvent;
import com.calrovio.music.event.RefreshEvent;
import com.calrovio.music.event.TimerTickEvent;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.SongApi;
import com.calrovio.music.http.bean.LyricBean;
import com.calrovio.music.http.bean.SongUrlBean;
import com.calrovio.music.player.listener.PlayerStateListener;
import com.calrovio.music.player.playmode.PlayModeManager;
import com.calrovio.music.ui.FavoriteManager;
import com.calrovio.music.util.PlaylistStore;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Plays the queue through Android's MediaPlayer, in the play mode PlayModeManager keeps; an online
 * song's address is asked of the backend first. Also runs the sleep timer (action
 * "com.cyl.music_lake.schedule", extra "time" in minutes, 0 to cancel). Listeners hear the progress
 * twice a second while a song plays; LyricContent holds the playing song's lyric; each song played goes into
 * the play history.
 */
public class MusicPlayerService extends Service {
    public static final String ACTION_SCHEDULE = "com.cyl.music_lake.schedule";

    /**
     * These are static so any reader sees them. scheduleRemaining counts milliseconds, so 30
     * minutes gives 1,800,000, and it drops by 1000 on each tick.
     */
    public static boolean scheduleEnabled;
    public static long scheduleRemaining;
    public static int scheduleMinutes;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no service
     * exists.
     */
    private static MusicPlayerService instance;
    /**
     * A CopyOnWriteArrayList lets a listener be added or removed while onProgressTick is
     * iterating, without a ConcurrentModificationException.
     */
    private static final List<PlayerStateListener> listeners = new CopyOnWriteArrayList<>();

    public Music mPlayingMusic;
    private final List<Music> playQueue = new ArrayList<>();
    private int playingIndex = -1;
    private MediaPlayer player;
    private boolean prepared;
    private boolean preparing;
    private Disposable urlRequest;
    private Disposable lyricRequest;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as fields so that removeCallbacks is given the same Runnable object that was posted.
     */
    private final Runnable scheduleTick = this::onScheduleTick;
    private final Runnable progressTick = this::onProgressTick;

    public static MusicPlayerService getInstance() {
        return instance;
    }

    public static void addPlayerStateListener(PlayerStateListener listener) {
        listeners.add(listener);
    }

    public static void removePlayerStateListener(PlayerStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            preparing = false;
            prepared = true;
            mp.start();
            notifyChange();
        });
        // A song that ends by itself calls next(true), which is what lets repeat-one replay it.
        player.setOnCompletionListener(mp -> next(true));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and skip to the next song.
        player.setOnErrorListener((mp, what, extra) -> {
            preparing = false;
            prepared = false;
            notifyChange();
            return true;
        });
        // Starts the half-second progress loop, which reposts itself until onDestroy clears the
        // handler.
        handler.post(progressTick);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SCHEDULE.equals(intent.getAction())) {
            // A missing "time" extra reads 0, which cancels the timer.
            schedule(intent.getIntExtra("time", 0));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Removing every callback stops both the progress loop and any running countdown.
        // Disposing the two requests keeps a late answer from reaching a released player.
        handler.removeCallbacksAndMessages(null);
        if (urlRequest != null) {
            urlRequest.dispose();
        }
        if (lyricRequest != null) {
            lyricRequest.dispose();
        }
        player.release();
        instance = null;
        super.onDestroy();
    }

    public Music getPlayingMusic() {
        return mPlayingMusic;
    }

    public void setPlayList(List<Music> musics, int index) {
        playQueue.clear();
        playQueue.addAll(musics);
        playIndex(index);
    }

    /** Plays the song, from the queue when it is there, else added after the playing one. */
    public void playMusic(Music music) {
        // Songs are matched by mid, and a null mid on either side never matches, so such a song is
        // always inserted again.
        int index = indexOf(music);
        if (index < 0) {
            // With index 2 playing, the new song goes in at 3; with nothing chosen (-1), it goes
            // in at 0.
            index = playingIndex + 1;
            playQueue.add(index, music);
        }
        playIndex(index);
    }

    /** Puts the song right after the playing one. */
    public void nextPlay(Music music) {
        // Example: in queue A B C D with C playing at index 2, nextPlay(A) removes A and lowers
        // playingIndex to 1, which still points at C. It then inserts A at 2, giving B C A D.
        int index = indexOf(music);
        if (index >= 0 && index != playingIndex) {
            playQueue.remove(index);
            if (index < playingIndex) {
                playingIndex--;
            }
        }
        if (index != playingIndex) {
            playQueue.add(playingIndex + 1, music);
        }
    }

    public void playIndex(int index) {
        // An index out of range, including -1, is ignored and no event is posted.
        if (index < 0 || index >= playQueue.size()) {
            return;
        }
        playingIndex = index;
        mPlayingMusic = playQueue.get(index);
        // The song goes into the history before its address is known, so a song whose address
        // request fails is still recorded.
        mPlayingMusic.setLove(FavoriteManager.isFavorite(mPlayingMusic));
        PlaylistStore.addPlayHistory(mPlayingMusic);
        // Disposing the earlier address request keeps a late answer from preparing the old song
        // into the player after it has been reset.
        if (urlRequest != null) {
            urlRequest.dispose();
        }
        player.reset();
        prepared = false;
        preparing = true;
        loadLyric();
        String uri = mPlayingMusic.getUri();
        // Any other uri, null included, is sent to the backend to get an address, with the bitrate
        // of the song's first file, or "128" when it has none.
        if (uri != null && (uri.contains("://") || uri.startsWith("/"))) {
            prepare(uri);
        } else {
            String br = mPlayingMusic.getFile() != null && !mPlayingMusic.getFile().isEmpty()
                    ? mPlayingMusic.getFile().get(0).getBr() : "128";
            urlRequest = HttpUtils.getInstance().getRetrofit().create(SongApi.class)
                    .getRealUrl("Song.GetSongUrl", UserManager.getInstance().getToken2(), uri, br, mPlayingMusic.getType())
                    .map(new HttpResultFunc<SongUrlBean>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> prepare(bean.getUrl()), e -> {
                        // The failure clears preparing, so a later call to play runs the whole
                        // lookup again.
                        preparing = false;
                        notifyChange();
                    });
        }
        notifyChange();
    }

    /** An online song's lyric comes from the backend by its lyric id; other songs have none. */
    private void loadLyric() {
        // Cleared first so the previous song's lyric is never shown with the new song while the
        // request is in flight.
        LyricContent.currentLyric = null;
        if (lyricRequest != null) {
            lyricRequest.dispose();
        }
        String lyricId = mPlayingMusic.getLyric();
        String uri = mPlayingMusic.getUri();
        if (lyricId == null || lyricId.isEmpty() || (uri != null && uri.startsWith("/"))) {
            return;
        }
        lyricRequest = HttpUtils.getInstance().getRetrofit().create(SongApi.class)
                .searchLyric("Song.GetLyric", UserManager.getInstance().getToken2(), lyricId, mPlayingMusic.getType())
                .map(new HttpResultFunc<LyricBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LyricContent.currentLyric = bean.getLyric();
                    notifyChange();
                }, e -> LyricContent.currentLyric = null);
    }

    private void prepare(String url) {
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            preparing = false;
            notifyChange();
        }
    }

    public void play() {
        // A prepared, paused song resumes. When neither flag is set, after an error or stop, the
        // song is loaded again through playIndex. While the song is still preparing, nothing
        // happens.
        if (prepared && !player.isPlaying()) {
            player.start();
            notifyChange();
        } else if (!prepared && !preparing) {
            playIndex(playingIndex);
        }
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
            notifyChange();
        }
    }

    public void playPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void playNext() {
        next(false);
    }

    /**
     * The song after the playing one: repeat-one replays it when it ends by itself, random picks
     * any, and the list loops at its end.
     */
    private void next(boolean completed) {
        if (playQueue.isEmpty()) {
            return;
        }
        int mode = PlayModeManager.getPlayMode();
        if (completed && mode == PlayModeManager.PLAY_MODE_REPEAT) {
            playIndex(playingIndex);
        } else if (mode == PlayModeManager.PLAY_MODE_RANDOM) {
            playIndex(random.nextInt(playQueue.size()));
        } else {
            // With 5 songs at index 4, (4 + 1) % 5 gives 0, so the list starts over; with nothing
            // chosen (-1), playback starts at the first song.
            playIndex((playingIndex + 1) % playQueue.size());
        }
    }

    public void playPrevious() {
        if (playQueue.isEmpty()) {
            return;
        }
        if (PlayModeManager.getPlayMode() == PlayModeManager.PLAY_MODE_RANDOM) {
            playIndex(random.nextInt(playQueue.size()));
        } else {
            // Adding the size first keeps the result from going negative: from index 0 of 5 songs,
            // (0 - 1 + 5) % 5 gives 4, the last song.
            playIndex((playingIndex - 1 + playQueue.size()) % playQueue.size());
        }
    }

    public void stop() {
        // MediaPlayer.stop is called only when the player is prepared; clearing both flags makes
        // the next play load the song again.
        if (prepared) {
            player.stop();
        }
        prepared = false;
        preparing = false;
        notifyChange();
    }

    /** Takes a song off the queue; taking off the playing one stops it. */
    public void removeFromQueue(int index) {
        if (index < 0 || index >= playQueue.size()) {
            return;
        }
        if (index == playingIndex) {
            stop();
            player.reset();
            playingIndex = -1;
            mPlayingMusic = null;
        } else if (index < playingIndex) {
            // Keeps playingIndex on the same song after the list shifts down one place.
            playingIndex--;
        }
        playQueue.remove(index);
        notifyChange();
    }

    public void clearQueue() {
        stop();
        player.reset();
        playQueue.clear();
        playingIndex = -1;
        mPlayingMusic = null;
        notifyChange();
    }

    /** A position past the end is the end. */
    public void seekTo(int position) {
        if (prepared) {
            // With a 200000 ms song, seekTo(250000) goes to 200000 and seekTo(-5) goes to 0.
            player.seekTo(Math.max(0, Math.min(position, player.getDuration())));
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    private int indexOf(Music music) {
        for (int i = 0; i < playQueue.size(); i++) {
            if (playQueue.get(i).getMid() != null && playQueue.get(i).getMid().equals(music.getMid())) {
                return i;
            }
        }
        return -1;
    }

    private void notifyChange() {
        // RefreshEvent and PlayingEvent are sticky, so a subscriber that registers later still
        // receives the last one. PlayingMusicEvent is not sticky, and its song is null once the
        // queue has been cleared.
        EventBus.getDefault().postSticky(new RefreshEvent());
        EventBus.getDefault().postSticky(new PlayingEvent());
        EventBus.getDefault().post(new PlayingMusicEvent(mPlayingMusic));
    }

    private void onProgressTick() {
        if (isPlaying()) {
            for (PlayerStateListener listener : listeners) {
                listener.onPlayProgress(getPosition(), getDuration());
            }
        }
        handler.postDelayed(progressTick, 500);
    }

    private void schedule(int minutes) {
        // Cancels any earlier countdown, so a new time replaces it rather than running alongside
        // it.
        handler.removeCallbacks(scheduleTick);
        scheduleMinutes = minutes;
        scheduleEnabled = minutes > 0;
        // The 1000L makes the product a long: 45 minutes gives 2,700,000 ms.
        scheduleRemaining = minutes * 60 * 1000L;
        if (scheduleEnabled) {
            handler.postDelayed(scheduleTick, 1000);
        }
    }

    private void onScheduleTick() {
        // The drawer's switch turns the timer off through scheduleEnabled; the countdown ends there.
        if (!scheduleEnabled) {
            return;
        }
        scheduleRemaining -= 1000;
        // When the countdown reaches zero, playback is paused rather than stopped, and the timer
        // turns itself off.
        if (scheduleRemaining <= 0) {
            scheduleRemaining = 0;
            scheduleEnabled = false;
            pause();
        } else {
            handler.postDelayed(scheduleTick, 1000);
        }
        RxBus.getInstance().post(new TimerTickEvent());
    }

    /**
     * listId is ignored. getPlayList hands back a copy, so callers cannot change the queue through
     * it.
     */
    private final MusicService.Stub binder = new MusicService.Stub() {
        @Override
        public void setPlayList(List<Music> musics, int index, String listId) {
            MusicPlayerService.this.setPlayList(musics, index);
        }

        @Override
        public void setPlayingMusic(Music music) {
            playMusic(music);
        }

        @Override
        public void nextPlay(Music music) {
            MusicPlayerService.this.nextPlay(music);
        }

        @Override
        public void playIndex(int index) {
            MusicPlayerService.this.playIndex(index);
        }

        @Override
        public void play() {
            MusicPlayerService.this.play();
        }

        @Override
        public void pause() {
            MusicPlayerService.this.pause();
        }

        @Override
        public void playPause() {
            MusicPlayerService.this.playPause();
        }

        @Override
        public void playNext() {
            MusicPlayerService.this.playNext();
        }

        @Override
        public void playPrevious() {
            MusicPlayerService.this.playPrevious();
        }

        @Override
        public void stop() {
            MusicPlayerService.this.stop();
        }

        @Override
        public void clearQueue() {
            MusicPlayerService.this.clearQueue();
        }

        @Override
        public void removeFromQueue(int index) {
            MusicPlayerService.this.removeFromQueue(index);
        }

        @Override
        public void seekTo(int position) {
            MusicPlayerService.this.seekTo(position);
        }

        @Override
        public void setPlayMode(int mode) {
            PlayModeManager.setPlayMode(mode);
        }

        @Override
        public int getPlayMode() {
            return PlayModeManager.getPlayMode();
        }

        @Override
        public int getPosition() {
            return MusicPlayerService.this.getPosition();
        }

        @Override
        public int getDuration() {
            return MusicPlayerService.this.getDuration();
        }

        @Override
        public int getCurrentIndex() {
            return playingIndex;
        }

        @Override
        public int getAudioSessionId() {
            return player.getAudioSessionId();
        }

        @Override
        public boolean isPlaying() {
            return MusicPlayerService.this.isPlaying();
        }

        @Override
        public boolean isPreparing() {
            return preparing;
        }

        @Override
        public String getSongTitle() {
            return mPlayingMusic == null ? null : mPlayingMusic.getTitle();
        }

        @Override
        public String getArtistName() {
            return mPlayingMusic == null ? null : mPlayingMusic.getArtist();
        }

        @Override
        public Music getCurrentMusic() {
            return mPlayingMusic;
        }

        @Override
        public List<Music> getPlayList() {
            return new ArrayList<>(playQueue);
        }
    };
}
