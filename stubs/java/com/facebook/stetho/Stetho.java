/*
 * Plain stand-in for the Stetho debug bridge SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
