/*
 * Sends nickname updates, playlist list requests and playlist deletions for the signed-in user
 * through Retrofit APIs built in the constructor, reading the current token from UserManager on
 * each call. Results go to the one callback given at construction. A successful nickname update
 * also stores the new name and posts a sticky LoginSuccessEvent.
 */
package com.calrovio.music.ui.user.model;

import com.calrovio.music.bean.Playlist;
import com.calrovio.music.event.LoginSuccessEvent;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.SheetApi;
import com.calrovio.music.http.api.UserApi;
import com.calrovio.music.http.bean.SheetBean;
import com.calrovio.music.ui.user.contract.UserContract;
import com.calrovio.music.util.UserManager;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each call starts one request off the main thread and reports to the callback on the Android main
 * thread. On error only Logger.e is called, so the callback gets no reply at all.
 */
public class UserModelImpl implements UserContract.UserModel {

  /**
   * Receives every success result; in UserPresenterImpl this is the presenter itself.
   */
  private UserContract.UserModel.UserModelCallback callback;

  /**
   * Both API proxies are created here from HttpUtils.getInstance().getRetrofit(), not at their
   * declarations, and must exist before any request method runs.
   */
  public UserModelImpl(UserContract.UserModel.UserModelCallback callback) {
    this.callback = callback;
    userApi = HttpUtils.getInstance()
        .getRetrofit()
        .create(UserApi.class);
    sheetApi = HttpUtils.getInstance()
        .getRetrofit()
        .create(SheetApi.class);
  }

  private UserApi userApi;
  private SheetApi sheetApi;

  @Override
  public void updateUserInfo(String nickname) {
    userApi.updateUserInfo("User.UpdateInfo", UserManager.getInstance().getToken2(), null, nickname)
        .map(new HttpResultFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          // As for the two sheet calls, a refused update arrives as an error.
          @Override
          public void onNext(Object value) {
            // The view is told first; then the nickname is stored in UserManager and a sticky
            // LoginSuccessEvent is posted, which EventBus keeps so that a subscriber registering
            // later still receives it.
            callback.onInfoUpdated(nickname);
            UserManager.getInstance().setNickname(nickname);
            EventBus.getDefault().postSticky(new LoginSuccessEvent());
          }

          @Override
          public void onError(Throwable e) {
            Logger.e("onError: " + e.toString());
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void loadPlaylists() {
    // Token and user id are read from UserManager at call time; the other numeric arguments are
    // fixed, so every call sends the same request for whichever user is current.
    sheetApi.getSheetList("Sheet.Sheetlist", UserManager.getInstance().getToken2(), 1, UserManager.getInstance().getUserId(), 0, 0, 0, 20)
        .map(new HttpResultFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Object value) {
            // The raw Observer delivers an untyped value, which is taken to be a list of
            // SheetBean.
            handleSheets((List<SheetBean>)value);
          }

          // Builds one Playlist per SheetBean in the order received and hands the whole list to
          // the callback at once; an empty response gives an empty list.
          private void handleSheets(List<SheetBean> value) {
            Logger.d("onNext: 获取我的歌单成功");
            List<Playlist> playlists = new ArrayList<>();
            for (SheetBean L: value) {
              Playlist playlist = new Playlist();
              playlist.setPid(L.getSheetid());
              playlist.setName(L.getSheetname());
              playlist.setSheetType(L.getSheettype());
              playlist.setHotrank(L.getHotrank());
              // A missing song count becomes 0; otherwise the string is parsed, so "12" gives a
              // total of 12.
              if (L.getSongcount() == null) {
                playlist.setTotal(0L);
              } else {
                playlist.setTotal(Long.parseLong(L.getSongcount()));
              }
              playlists.add(playlist);
            }
            callback.onPlaylistsLoaded(playlists);
          }

          @Override
          public void onError(Throwable e) {
            Logger.e("onError: " + e.toString());
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void deletePlaylist(String sheetId) {
    // sheetId is parsed with Integer.parseInt on the calling thread before any request is made, so
    // it must be a decimal integer string such as "42"; null or other text throws
    // NumberFormatException to the caller.
    sheetApi.deletePlaylist("Sheet.DeleteSheet", UserManager.getInstance().getToken2(), Integer.parseInt(sheetId))
        .map(new HttpResultFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(Object value) {
            // The callback carries no data, so the receiver does not learn which id was removed.
            callback.onPlaylistDeleted();
          }

          @Override
          public void onError(Throwable e) {
            Logger.e("onError: " + e.toString());
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
