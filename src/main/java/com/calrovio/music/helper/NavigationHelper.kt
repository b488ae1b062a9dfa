package com.calrovio.music.helper

import android.app.Activity
import android.view.View
import com.calrovio.music.RouteNavigator

/**
 * Opens the playing screen: the lock screen is the app's full-screen view of the playing song.
 */
object NavigationHelper {
    fun navigateToPlaying(activity: Activity, transitionView: View?) {
        RouteNavigator.navigateToLockScreen()
    }
}
