/*
 * Shows short toasts; the one-argument form uses the application context, so it needs no screen.
 */
package com.calrovio.music.util;

import android.content.Context;
import android.widget.Toast;

import com.calrovio.music.MusicApp;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        showToast(MusicApp.getAppContext(), msg);
    }
}
