package com.calrovio.music;

import com.calrovio.music.bean.Music;

/** The player service's interface, through which MusicPlayer drives playback. */
interface MusicService {
    void setPlayList(in List<Music> musics, int index, String listId);
    void setPlayingMusic(in Music music);
    void nextPlay(in Music music);
    void playIndex(int index);
    void play();
    void pause();
    void playPause();
    void playNext();
    void playPrevious();
    void stop();
    void clearQueue();
    void removeFromQueue(int index);
    void seekTo(int position);
    void setPlayMode(int mode);
    int getPlayMode();
    int getPosition();
    int getDuration();
    int getCurrentIndex();
    int getAudioSessionId();
    boolean isPlaying();
    boolean isPreparing();
    String getSongTitle();
    String getArtistName();
    Music getCurrentMusic();
    List<Music> getPlayList();
}
