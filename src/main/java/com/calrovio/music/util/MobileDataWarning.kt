package com.calrovio.music.util

import android.app.Activity
import com.calrovio.music.R
import es.dmoral.toasty.Toasty

/**
 * Warns that songs play over mobile data when the data-alert switch is on and there is no Wi-Fi.
 */
object MobileDataWarning {
    fun check(activity: Activity) {
        if (DisplayPrefs.isMobileDataAlertOn() && !NetworkUtil.isWifiConnected(activity)) {
            Toasty.warning(activity, activity.getString(R.string.mobile_data_tips)).show()
        }
    }
}
