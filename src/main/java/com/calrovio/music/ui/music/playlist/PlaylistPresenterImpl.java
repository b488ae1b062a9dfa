/*
 * Reads the favourite songs from FavoriteRepository and hands them straight to the attached view's
 * showSongs on the calling thread.
 */
package com.calrovio.music.ui.music.playlist;

import com.calrovio.music.base.BasePresenter;
import com.calrovio.music.bean.Music;
import com.calrovio.music.data.FavoriteRepository;

import java.util.List;

public class PlaylistPresenterImpl extends BasePresenter<PlaylistContract.PlaylistView> implements 
        PlaylistContract.PlaylistPresenter {

    public void loadSongs() {
        List<Music> songs = FavoriteRepository.getFavorites();
        // view is the field inherited from BasePresenter, so a view must be attached before
        // loadSongs is called.
        view.showSongs(songs);
    }

}
