/*
 * Try-out tab of PayActivity. In onActivityCreated it reads UserUtils.status2 once and uses it to
 * set the button's label and action. For "1", a tap posts LoginSuccessEvent and calls onActivated,
 * which closes the host. For "0" or "2", a tap posts LoginSuccessEvent and calls onTryOutEnded,
 * which moves the host to the pay tab. Any other value leaves the button with its layout label and
 * no click handler.
 */
package com.calrovio.music.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.calrovio.music.R
import com.calrovio.music.event.LoginSuccessEvent
import com.calrovio.music.util.UserUtils
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class TryOutFragment : Fragment() {
  private lateinit var mListener: IListener

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_try_out, container, false)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The host activity must implement IListener, or attaching this fragment throws.
      mListener = activity as IListener
    } catch (e: ClassCastException) {
      throw ClassCastException("$activity must implement IListener")
    }
  }

  @SuppressLint("CheckResult")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The status is read only when the view is created, so later changes show up only once the
    // view is built again.
    when (UserUtils.getInstance().status2) {
      "1" -> {

        val btnOpenTryOut = requireView().findViewById<Button>(R.id.btnOpenTryOut)
        btnOpenTryOut.text = "开启试用"
        // The same btnOpenTryOut is looked up again, and only the first tap in any 300 ms window
        // is acted on.
        RxView.clicks(requireView().findViewById(R.id.btnOpenTryOut))
          .throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            EventBus.getDefault().post(LoginSuccessEvent())
            mListener.onActivated()
          }
      }
      "0", "2" -> {

        val btnOpenTryOutEnd = requireView().findViewById<Button>(R.id.btnOpenTryOut)
        btnOpenTryOutEnd.text = "试用结束"
        // The same button is used as in the "1" branch; only the label and the callback differ.
        RxView.clicks(requireView().findViewById(R.id.btnOpenTryOut))
          .throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            EventBus.getDefault().post(LoginSuccessEvent())
            mListener.onTryOutEnded()
          }
      }
    }
  }

  companion object {
    /**
     * Returns a fresh fragment with an empty arguments bundle.
     */
    fun newInstance(): TryOutFragment {
      val args = Bundle()
      val fragment = TryOutFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
