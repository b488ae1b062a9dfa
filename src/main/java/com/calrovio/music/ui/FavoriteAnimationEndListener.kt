/*
 * Animator listener for the favourite-button animation that posts PlaylistParams("love", null) on
 * EventBus when the animation ends, but only if a song was given.
 */
package com.calrovio.music.ui

import android.animation.Animator
import android.widget.ImageView
import com.calrovio.music.bean.Music
import com.calrovio.music.event.PlaylistParams
import org.greenrobot.eventbus.EventBus

class FavoriteAnimationEndListener(val view: ImageView, val music: Music?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (music != null) {
            EventBus.getDefault().post(PlaylistParams("love", null))
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
