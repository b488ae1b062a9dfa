/*
 * Plain stand-in for the Bugly SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
    }
}
