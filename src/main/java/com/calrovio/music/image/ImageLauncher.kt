package com.calrovio.music.image

import android.app.Activity
import android.content.Intent

/**
 * Opens the device's picture picker.
 */
object ImageLauncher {
    /** Asks for one picture; the activity receives it in onActivityResult under requestCode. */
    fun open(activity: Activity, requestCode: Int?) {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode ?: 0)
    }
}
