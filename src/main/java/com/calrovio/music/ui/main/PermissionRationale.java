/*
 * Rationale for AndPermission requests that shows no explanation and at once continues the pending
 * runtime permission request through the executor.
 */
package com.calrovio.music.ui.main;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * AndPermission 申请权限时的说明回调
 */
public final class PermissionRationale implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }
}
