/*
 * Plain stand-in for the Umeng push SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
