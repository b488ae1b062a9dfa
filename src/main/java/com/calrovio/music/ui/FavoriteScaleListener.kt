/*
 * Copies each animated float onto both scale axes of the view, so the favourite icon grows and
 * shrinks uniformly.
 */
package com.calrovio.music.ui

import android.animation.ValueAnimator
import android.widget.ImageView
import com.calrovio.music.bean.Music

internal class FavoriteScaleListener(val view: ImageView, val music: Music?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.scaleX = (animation.animatedValue as Float)
        view.scaleY = (animation.animatedValue as Float)
    }
}
