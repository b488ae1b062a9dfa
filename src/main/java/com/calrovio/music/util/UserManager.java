package com.calrovio.music.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.calrovio.music.event.LoginSuccessEvent;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.LoginApi;
import com.calrovio.music.http.bean.LoginBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in account, as the backend last returned it, kept in the "user" preferences. Its
 * state: "0" activated, "1" on trial, "2" trial over.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SPUtils store() {
        return SPUtils.getInstance("user");
    }

    /** Keeps the account that a sign-in or token check returned (a LoginBean as JSON). */
    public void saveUserInfo(String loginBeanJson) {
        LoginBean bean = new Gson().fromJson(loginBeanJson, LoginBean.class);
        store().put("token", bean.getToken());
        store().put("userid", bean.getUserid());
        store().put("nickname", bean.getNickname());
        store().put("phone", bean.getPhone());
        store().put("avatar", bean.getAvatar());
        store().put("status", bean.getStatus());
        store().put("end_date", bean.getEnd_date());
        store().put("request_time", bean.getRequest_time());
    }

    public String getToken2() {
        return store().getString("token", "");
    }

    public String getToken() {
        return getToken2();
    }

    public boolean isNotLoggedIn() {
        return TextUtils.isEmpty(getToken2());
    }

    public int getUserId() {
        String userId = store().getString("userid", "");
        return TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId);
    }

    public String getNickname2() {
        return store().getString("nickname", "");
    }

    public void setNickname(String nickname) {
        store().put("nickname", nickname);
    }

    public String getPhone() {
        return store().getString("phone", "");
    }

    /** Forgets the signed-in account. */
    public void logout() {
        store().clear();
    }

    public String getAvatar2() {
        return store().getString("avatar", "");
    }

    public String getStatus() {
        return store().getString("status", "");
    }

    public void setStatus(String status) {
        store().put("status", status);
    }

    /** The account state; the same value that setStatus writes. */
    public String getStatus2() {
        return getStatus();
    }

    public void setActiveCode(int activeCode) {
        store().put("active_code", activeCode);
    }

    public String getEndDate() {
        return store().getString("end_date", "");
    }

    public String getEndTime() {
        return getEndDate();
    }

    /** When the backend answered, in seconds. */
    public long getRequestTime() {
        return store().getLong("request_time", 0);
    }

    /**
     * Asks the backend whether the token still holds and applies its answer: a valid account is
     * saved and announced; a lost token, an account not activated or a trial that is over is
     * recorded as the backend words it.
     */
    public void checkToken2() {
        if (isNotLoggedIn()) {
            return;
        }
        HttpUtils.getInstance().getRetrofit().create(LoginApi.class)
                .checkToken("User.CheckToken", getToken2())
                .map(new HttpResultFunc<LoginBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    saveUserInfo(new Gson().toJson(bean));
                    SPUtils.getInstance("settings").put("tokenEnable", true);
                    EventBus.getDefault().postSticky(new LoginSuccessEvent());
                }, e -> {
                    if (TextUtils.equals(e.getMessage(), "token失效,请重新登录")) {
                        SPUtils.getInstance("settings").put("tokenEnable", false);
                    } else if (TextUtils.equals(e.getMessage(), "账号未激活")) {
                        SPUtils.getInstance("settings").put("tokenEnable", true);
                    } else if (TextUtils.equals(e.getMessage(), "试用期已过，请激活后使用")) {
                        SPUtils.getInstance("settings").put("tokenEnable", true);
                        setStatus("2");
                    }
                });
    }
}
