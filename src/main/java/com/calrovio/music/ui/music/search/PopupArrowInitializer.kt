/*
 * EasyPopup view callback that sets an ArrowDrawable built from fixed arguments as the background
 * of the popup's v_arrow_weibo view.
 */
package com.calrovio.music.ui.music.search

import android.view.View
import com.calrovio.music.R
import com.calrovio.music.view.ArrowDrawable
import com.zyyoona7.popup.EasyPopup

internal object PopupArrowInitializer : EasyPopup.OnViewListener {
    override fun initViews(view: View, popup: EasyPopup) {
        val arrowView = view.findViewById<View>(R.id.v_arrow_weibo)
        arrowView.background = ArrowDrawable(12, -0x1)
    }
}
