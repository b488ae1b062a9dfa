package com.calrovio.music.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.UpdateApi
import com.calrovio.music.ui.update.UpdateDialog
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks the backend for the latest version, keeps its information under "updateInfo", and offers
 * the update when it is newer than the app.
 */
class UpdateChecker {
    companion object {
        /** The update information sits beside the API, at the backend's root. */
        private const val UPDATE_INFO = "../../update.json"

        fun checkUpdate(auto: Boolean, activity: Activity) {
            HttpUtils.getInstance().getRetrofit4NoFilter().create(UpdateApi::class.java)
                .getUpdateInfo(UPDATE_INFO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    SPUtils.getInstance().put("updateInfo", Gson().toJson(info))
                    if (info.versionCode > AppUtils.getAppVersionCode() && !activity.isFinishing) {
                        UpdateDialog.newInstance().show((activity as FragmentActivity).supportFragmentManager, "update")
                    }
                }, { e -> com.orhanobut.logger.Logger.e(e.toString()) })
        }
    }
}
