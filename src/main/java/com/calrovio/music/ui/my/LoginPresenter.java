/*
 * Drives the login screen: login posts the credential map to the API on an IO thread, then on the
 * main thread hides loading and shows either the returned user or the server's message. A
 * successful user is saved through UserSession, which loadUser reads back and logout clears. While
 * a view is attached, User events from RxBus also refresh it from the session.
 */
package com.calrovio.music.ui.my;

import com.calrovio.music.RxBus;
import com.calrovio.music.base.BasePresenter;
import com.calrovio.music.bean.BaseResponse;
import com.calrovio.music.net.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    private UserSession userSession = new UserSession();
    private Disposable userEvents;

    @Override
    public void attachView(LoginContract.View2 mvpView) {
        super.attachView(mvpView);
        this.userSession = new UserSession();
        // The subscription is kept so detachView can dispose it; attachView must run before
        // detachView because userEvents is only set here.
        userEvents = RxBus.getInstance().observeEvent(UserModels.User.class)
                .subscribe((user) -> onUserLoaded(user));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops RxBus delivery so later User events no longer reach the detached view.
        userEvents.dispose();
    }

    public void onCredentialsChanged(String username, String password) {
    }

    private void onUserLoaded(final  UserModels.User  user) {

        view.showUser(userSession.getUser());
    }


    public void login(Map<String, String> model) {
        // The loading shown here is hidden in onError or onComplete; a response reaches onNext
        // before onComplete.
        view.showLoading();
         ApiClient.getInstance().apiService.login("https://203.0.113.10/music/login.php", model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides loading; no error text reaches the view.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    public void handleResponse(BaseResponse<UserModels.User> response) {

                        // Only the exact string "success" stores the user; any other status,
                        // including a different case, sends the server's msg to showError.
                        if (response.getStatus().equals("success")) {
                            userSession.setUser(response.getData());
                            view.showUser(userSession.getUser());
                        } else {
                            view.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer delivers Object, so the item is cast to the expected
                        // response type before handling.
                        handleResponse((BaseResponse<UserModels.User> )o);
                    }
                });

    }

    public void loadUser() {

        view.showUser(userSession.getUser());
    }

    public void logout() {
        // Only the stored user is cleared; the view is not told, so call loadUser to refresh it.
        userSession.clearUser();
    }
}
