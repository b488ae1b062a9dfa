package com.calrovio.music.ui.music.search

import android.view.View
import com.calrovio.music.R
import com.calrovio.music.view.ArrowDrawable
import com.zyyoona7.popup.b_2

/**
 * Runs as the source popup view is built and sets the v_arrow_weibo background.
 */
internal object PopupArrowInitializer : b_2.a_2 {
    override fun a(view: View, popup: b_2) {
        val arrowView = view.findViewById<View>(R.id.v_arrow_weibo)
        arrowView.background = ArrowDrawable(12, -0x1)
    }
}
