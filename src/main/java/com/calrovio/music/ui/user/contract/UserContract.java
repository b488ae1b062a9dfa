/*
 * Groups the interfaces of the user screen: the view shows results, the model starts requests, and
 * the model's nested callback carries each result back.
 */
package com.calrovio.music.ui.user.contract;

import com.calrovio.music.base.BaseContract;
import com.calrovio.music.bean.Playlist;

import java.util.List;

public interface UserContract {

  interface UserPresenter extends BaseContract.BasePresenterContract {

  }

  interface UserView extends BaseContract.BaseView {


    void showInfoUpdated(String nickname);

    void showPlaylists(List<Playlist> list);

    void showPlaylistDeleted();
  }

  interface UserModel {

    void updateUserInfo(String nickname);

    void loadPlaylists();

    void deletePlaylist(String sheetId);

    /**
     * Pairs each request above with its result: updateUserInfo with onInfoUpdated, loadPlaylists
     * with onPlaylistsLoaded, and deletePlaylist with onPlaylistDeleted.
     */
    interface UserModelCallback {

      void onInfoUpdated(String nickname);

      void onPlaylistsLoaded(List<Playlist> list);

      void onPlaylistDeleted();
    }

  }
}
