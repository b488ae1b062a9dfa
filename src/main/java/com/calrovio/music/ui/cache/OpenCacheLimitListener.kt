/*
 * Stateless click handler that opens the cache limit screen through RouteNavigator.
 */
package com.calrovio.music.ui.cache

import android.view.View
import com.calrovio.music.RouteNavigator

internal object OpenCacheLimitListener : View.OnClickListener {
    override fun onClick(view: View) {
        RouteNavigator.navigateToCacheLimit()
    }
}
