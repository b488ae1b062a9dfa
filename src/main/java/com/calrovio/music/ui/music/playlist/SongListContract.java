/*
 * Pairs a song-list view, which can show a list or an empty state, with a presenter whose
 * loadSongs starts the loading.
 */
package com.calrovio.music.ui.music.playlist;

import com.calrovio.music.base.BaseContract;
import com.calrovio.music.bean.Music;

import java.util.List;

public interface SongListContract {
    interface SongListView extends BaseContract.BaseView {
        void showSongs(List<Music> data);

        void showEmpty();
    }

    interface SongListPresenter extends BaseContract.BasePresenterContract {
        void loadSongs();

    }
}
