/*
 * Plain stand-in for the OpenInstall SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void init(Context context) {
    }
}
