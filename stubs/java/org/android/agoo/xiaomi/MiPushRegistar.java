/*
 * Plain stand-in for the Umeng Xiaomi push channel SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
