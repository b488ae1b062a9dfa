/*
 * Sends the verification-code and login requests through a Retrofit LoginApi and reports results
 * to the callback given at construction. Each request runs on the io scheduler, passes its
 * response through HttpResultFunc, and reaches the callback on the Android main thread. Errors are
 * logged and their message is forwarded to onError. A login response is saved as JSON through
 * UserManager and then sorted into wrong code, success or activation needed, with a tokenEnable
 * flag written to the "settings" preferences.
 */
package com.calrovio.music.ui.login.model;

import android.text.TextUtils;

import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.LoginApi;
import com.calrovio.music.http.bean.LoginBean;
import com.calrovio.music.http.bean.VerCode;
import com.calrovio.music.ui.login.contract.LoginContract;
import com.calrovio.music.util.UserManager;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginModelImpl implements LoginContract.LoginModel {

    private LoginContract.LoginModel.LoginModelCallback callback;

    private LoginApi loginApi;

    public LoginModelImpl(LoginContract.LoginModel.LoginModelCallback callback) {
        this.callback = callback;
        // One Retrofit proxy per model instance, built from the shared client.
        loginApi = HttpUtils.getInstance().getRetrofit().create(LoginApi.class);
    }

    @Override
    public void requestVerCode(String phoneNumber) {
        loginApi.getVerCode("VerifyCode.SendVcode",
                "YOUR_APP_KEY",
                phoneNumber,
                1)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerCode verCode) {
                        handleVerCode(verCode);
                    }

                    public void handleVerCode(VerCode verCode) {
                        // The sequence value is handed over before the message, so the callback
                        // has it when the message appears.
                        callback.onVerSeqReceived(verCode.getVer_seq());
                        callback.onMessage("验证码已发送，请注意查收");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError: " + e.toString());
                        // e.getMessage() can be null, so onError may receive null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void login(String phone, String verCode, String verSeq, String referencedId) {
        loginApi.login("User.LoginCode",
                "YOUR_APP_KEY",
                phone,
                verSeq,
                verCode,
                referencedId,
                "android")
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        handleLoginBean(loginBean);
                    }

                    public void handleLoginBean(LoginBean loginBean) {
                        // The info is saved before the result is checked, so a response for a
                        // wrong code is stored as well.
                        String loginResult = new Gson().toJson(loginBean);
                        Logger.d("onNext: 登录成功");
                        // 保存登录信息
                        UserManager.getInstance().saveUserInfo(loginResult);
                        // 回传UI层
                        if (loginBean.getActive_code() == 0) {
                            // 验证码可能错误，需要根据msg判断
                            if (loginBean.getCode() == 1 && TextUtils.equals("验证码错误", loginBean.getMsg())) {
                                callback.onError("验证码错误");
                            } else {
                                // tokenEnable is false for a login that needs no activation; the
                                // activation branch stores true.
                                SPUtils.getInstance("settings").put("tokenEnable", false);
                                callback.onLoginSucceeded();
                            }
                        } else if (loginBean.getActive_code() == 1) {
                            SPUtils.getInstance("settings").put("tokenEnable", true);
                            callback.onActivationRequired();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError: " + e.toString());
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
