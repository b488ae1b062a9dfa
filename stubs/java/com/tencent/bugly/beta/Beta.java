/*
 * Plain stand-in for the Bugly SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package com.tencent.bugly.beta;

public final class Beta {
    private Beta() {
    }

    public static void checkUpgrade(boolean manual, boolean silence) {
    }
}
