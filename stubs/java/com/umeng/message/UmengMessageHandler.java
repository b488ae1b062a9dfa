/*
 * Plain stand-in for the Umeng push SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
