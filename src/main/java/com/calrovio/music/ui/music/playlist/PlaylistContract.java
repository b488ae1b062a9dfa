/*
 * Pairs a playlist view that receives songs through showSongs with a presenter that adds nothing
 * to the base contract.
 */
package com.calrovio.music.ui.music.playlist;

import com.calrovio.music.base.BaseContract;
import com.calrovio.music.bean.Music;

import java.util.List;

public interface PlaylistContract {
    interface PlaylistView extends BaseContract.BaseView {
        void showSongs(List<Music> songs);
    }

    interface PlaylistPresenter extends BaseContract.BasePresenterContract {

    }
}
