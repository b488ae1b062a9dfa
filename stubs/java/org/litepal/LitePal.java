/*
 * Stand-in for LitePal (org.litepal.guolindev:core is not served): initialize keeps the application
 * context that LitePal's database operations use. The app defines no LitePal models.
 */
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
