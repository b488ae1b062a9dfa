/*
 * Plain stand-in for the Testin SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package cn.testin.analysis.data;

import android.content.Context;

public final class TestinDataApi {
    private TestinDataApi() {
    }

    public static void init(Context context, String appKey, TestinDataConfig config) {
    }
}
