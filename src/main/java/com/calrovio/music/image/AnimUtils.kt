package com.calrovio.music.image

import android.app.Activity
import android.view.View

/**
 * Small view animations.
 */
class AnimUtils {
    object AnimHelper {
        /** Dims the tapped cover and brings it back, as the song starts. */
        fun startTransition(activity: Activity, cover: View?) {
            cover?.animate()?.alpha(0.4f)?.setDuration(150)?.withEndAction { cover.animate().alpha(1f).setDuration(150) }
        }
    }
}
