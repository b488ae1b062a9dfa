/*
 * Checks the phone number and code entered on the login screen and passes valid requests to a
 * model. The model is built with this presenter as its callback, and its results come back through
 * the on* methods, which turn them into toasts, a countdown or a success call on the attached
 * view. A login needs a non-empty verSeq, so the code request has to succeed first. Before the
 * model's login runs, a channel code is looked up through OpenInstall's asynchronous install
 * callback.
 */
package com.calrovio.music.ui.login.presenter;

import android.text.TextUtils;

import com.calrovio.music.MusicApp;
import com.calrovio.music.base.BasePresenter;
import com.calrovio.music.ui.login.contract.LoginContract;
import com.calrovio.music.ui.login.model.LoginModelImpl;
import com.blankj.utilcode.util.RegexUtils;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.meituan.android.walle.WalleChannelReader;
import com.fm.openinstall.OpenInstall;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginModel.LoginModelCallback, LoginContract.LoginPresenterContract {

    /**
     * The model receives this presenter as its callback, so every model result arrives in the on*
     * methods below.
     */
    private LoginContract.LoginModel model = new LoginModelImpl(this);

    @Override
    public void attachView(LoginContract.LoginView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {

    }

    public void requestVerCode(String phone) {
        // An empty number or one that fails RegexUtils' simple mobile pattern stops here with a
        // warning, and the model is never called.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
            view.showWarningToast("请填写正确的手机号码");
            return;
        }
        model.requestVerCode(phone);
    }

    public void login(String phone, String code, String verSeq) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            view.showWarningToast("手机号或验证码为空");
            return;
        }
        // verSeq is the sequence from a code request, so this check makes the code request come
        // before any login attempt.
        if (TextUtils.isEmpty(verSeq)) {
            view.showWarningToast("请先获取验证码");
            return;
        }

        // The login call sits inside the install callback, so it runs only after OpenInstall
        // answers. The channel is the one OpenInstall reports; if that is empty, the channel
        // written into the APK and read by Walle is used; if that is also empty, "demoplayer" is
        // used.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channelCode = appData.getChannel();
                if(TextUtils.isEmpty(channelCode) && TextUtils.isEmpty(channelCode)){
                    channelCode = WalleChannelReader.getChannel(MusicApp.getAppContext());
                    if(TextUtils.isEmpty(channelCode)){
                        channelCode = "demoplayer";
                    }
                }
                model.login(phone, code, verSeq, channelCode);
            }
        });

    }

    @Override
    public void onVerSeqReceived(String verSeq) {
        view.showCountDown(verSeq);
    }

    public void onTokenExpired() {
        view.onTokenExpired();
    }

    @Override
    public void onActivationRequired() {
        view.onLoginSuccess();
    }

    @Override
    public void onLoginSucceeded() {
        view.onLoginSuccess();
    }

    @Override
    public void onMessage(String msg) {
        view.showToast(msg);
    }

    @Override
    public void onError(String err) {
        view.showWarningToast(err);
    }
}
