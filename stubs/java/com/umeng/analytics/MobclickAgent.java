/*
 * Plain stand-in for the Umeng analytics SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onEvent(android.content.Context context, String eventId, String label) {
    }
}
