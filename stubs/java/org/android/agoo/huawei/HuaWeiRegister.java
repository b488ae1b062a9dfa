/*
 * Plain stand-in for the Umeng Huawei push channel SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
