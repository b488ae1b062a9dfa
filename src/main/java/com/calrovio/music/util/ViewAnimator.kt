package com.calrovio.music.util

import android.view.View

/**
 * Fades views in and out.
 */
object ViewAnimator {
    /** Shows the view fading in, or fades it out and hides it, over animDuration ms. */
    fun fadeIn(view: View, show: Boolean, animDuration: Long = 300) {
        view.animate().cancel()
        if (show) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(animDuration)
        } else {
            view.animate().alpha(0f).setDuration(animDuration).withEndAction { view.visibility = View.GONE }
        }
    }
}
