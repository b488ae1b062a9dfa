package com.calrovio.music;

import android.content.Context;
import android.content.Intent;

import com.calrovio.music.ui.cache.CacheLimitActivity;
import com.calrovio.music.ui.lock.LockScreenActivity;
import com.calrovio.music.ui.login.ActiveCodeActivity;
import com.calrovio.music.ui.login.PayActivity;
import com.calrovio.music.ui.my.UserCenterActivity;
import com.calrovio.music.ui.web.WebActivity;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class RouteNavigator {

    private static void start(Class<?> screen, Intent extras) {
        Context context = MusicApp.getAppContext();
        context.startActivity(extras.setClass(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void navigateToLockScreen() {
        start(LockScreenActivity.class, new Intent());
    }

    public static void navigateToPay() {
        start(PayActivity.class, new Intent());
    }

    public static void navigateToActiveCode() {
        start(ActiveCodeActivity.class, new Intent());
    }

    public static void navigateToMyInfo() {
        start(UserCenterActivity.class, new Intent());
    }

    public static void navigateToWeb() {
        start(WebActivity.class, new Intent());
    }

    public static void navigateToCacheLimit() {
        start(CacheLimitActivity.class, new Intent());
    }
}
