package com.calrovio.music;

import com.calrovio.backend.Backend;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.LoginApi;
import com.calrovio.music.http.bean.LoginBean;
import com.calrovio.music.util.UserManager;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The backend replacement, running for one test, with the app pointed at it. */
public class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = new Backend(0);
        System.setProperty("calrovio.api", backend.baseUrl());
        System.setProperty("calrovio.shop", backend.baseUrl().replace("/public/v1/", "/buy?"));
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("calrovio.api");
        System.clearProperty("calrovio.shop");
    }

    /** Signs the phone number in through the backend, as the sign-in screen does, and keeps the account. */
    public LoginBean signIn(String phone) {
        LoginApi login = HttpUtils.getInstance().getRetrofit().create(LoginApi.class);
        String seq = login.getVerCode("VerifyCode.SendVcode", "YOUR_APP_KEY", phone, 1)
                .map(new HttpResultFunc<>()).blockingFirst().getVer_seq();
        LoginBean account = login.login("User.LoginCode", "YOUR_APP_KEY", phone, seq, backend.sentCode(phone), "", "android")
                .map(new HttpResultFunc<>()).blockingFirst();
        UserManager.getInstance().saveUserInfo(new Gson().toJson(account));
        return account;
    }

    /** Waits for work on other threads, running the main looper meanwhile. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
