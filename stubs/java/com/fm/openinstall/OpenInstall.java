/*
 * Plain stand-in for the OpenInstall SDK (a vendor service, not served): the app's calls run; getInstall
 * answers at once with no install data, as for an install that no link brought.
 */
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData("", ""));
    }

    public static void reportRegister() {
    }
}
