/*
 * Sits between the user screen and UserModelImpl: the screen calls the public request methods,
 * which pass straight to the model, and the model's callbacks are forwarded one to one to the
 * attached view's show methods.
 */
package com.calrovio.music.ui.user.presenter;

import android.text.TextUtils;

import com.calrovio.music.base.BasePresenter;
import com.calrovio.music.bean.Playlist;
import com.calrovio.music.ui.user.contract.UserContract;
import com.calrovio.music.ui.user.model.UserModelImpl;

import java.util.List;

public class UserPresenterImpl extends BasePresenter<UserContract.UserView> implements UserContract.UserModel.UserModelCallback, UserContract.UserPresenter {


  @Override
  public void start() {

  }

  @Override
  public void attachView(UserContract.UserView userView) {
    super.attachView(userView);
  }

  /**
   * Created with this presenter as its callback, so results come back through the on methods
   * below.
   */
  private UserContract.UserModel model = new UserModelImpl(this);

  public void updateUserInfo(String nickname) {
    // TextUtils.isEmpty is true for null or "", so such a nickname sends nothing and no callback
    // follows.
    if (!TextUtils.isEmpty(nickname)) {
      model.updateUserInfo(nickname);
    }
  }

  @Override
  public void onInfoUpdated(String nickname) {
    view.showInfoUpdated(nickname);
  }

  @Override
  public void onPlaylistsLoaded(List<Playlist> list) {
    view.showPlaylists(list);
  }

  public void loadPlaylists() {
    model.loadPlaylists();
  }

  @Override
  public void onPlaylistDeleted() {
    view.showPlaylistDeleted();
  }


  public void deletePlaylist(String sheetId) {
    model.deletePlaylist(sheetId);
  }
}
