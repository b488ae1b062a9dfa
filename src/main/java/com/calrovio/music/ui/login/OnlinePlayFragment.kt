/*
 * Online-payment tab of PayActivity. Once its view exists, tapping btnGoPay opens the web page
 * through RouteNavigator.navigateToWeb. Only the first tap in any 300 ms window is acted on.
 */
package com.calrovio.music.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class OnlinePlayFragment : Fragment() {
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_online_play, container, false)
  }

  @SuppressLint("CheckResult")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The button is looked up in onActivityCreated because requireView needs the view that
    // onCreateView inflated.
    RxView.clicks(requireView().findViewById(R.id.btnGoPay))
      .throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
        RouteNavigator.navigateToWeb()
      }
  }

  companion object {
    /**
     * Returns a fresh fragment with an empty arguments bundle.
     */
    fun newInstance(): OnlinePlayFragment {
      val args = Bundle()
      val fragment = OnlinePlayFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
