/*
 * Activation-code tab of PayActivity, sending the same binding request as ActiveCodeActivity.
 * Unlike that screen, it lowercases and trims the code before checking it and sending it. It
 * reports success to the host through IListener.onActivated instead of posting events. The host
 * must implement IListener, and onAttach throws if it does not. Toasts use the application context
 * rather than the fragment's own.
 */
package com.calrovio.music.ui.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.LoginApi
import com.calrovio.music.util.UserUtils
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ActiveCodeFragment : Fragment() {
  /**
   * Set in onAttach and read in onNext, so it is assigned before any response can arrive.
   */
  private lateinit var mListener: IListener

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_active_code, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The view exists by onActivityCreated, so requireView is valid here and when the click fires.
    requireView().findViewById<Button>(R.id.btnEnter).setOnClickListener {
      val etActiveCode = requireView().findViewById<EditText>(R.id.etActiveCode)
      val activityCode = etActiveCode.text.toString()
      submitCode(activityCode)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // A host that does not implement IListener fails at attach time, with a message naming that
      // host.
      mListener = activity as IListener
    } catch (e: ClassCastException) {
      throw ClassCastException("$activity must implement IListener")
    }
  }

  private fun submitCode(activityCode: String) {
    if (TextUtils.isEmpty(activityCode)) {
      Toasty.warning(context!!, "请输入激活码").show()
    } else if (activityCode.toLowerCase().trim()
          .length > 8) {
      Toasty.warning(context!!, "输入激活码错误，只限8位").show()
    } else {
      HttpUtils.getInstance()
        .retrofit
        .create(LoginApi::class.java)
        .bindActiveCode("User.BindCode", UserUtils.getInstance().token2, activityCode.toLowerCase().trim())
        // A refused code is an error, not an activation.
        .map(HttpResultFunc<Any>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<Any> {
          override fun onSubscribe(d: Disposable) {}

          override fun onNext(o: Any) {
            Toasty.success(MusicApp.getAppContext(), "激活成功").show()
            UserUtils.getInstance().setActiveCode(1)
            UserUtils.getInstance().setStatus("0")
            // Called after the status updates, so any check it performs sees the activated state.
            UserUtils.getInstance().checkToken2()
            // PayActivity reacts to this by finishing.
            mListener.onActivated()
          }

          override fun onError(e1: Throwable) {
            Logger.e("onError: $e1")
            Toasty.warning(MusicApp.getAppContext(), e1.toString()).show()
          }

          override fun onComplete() {}
        })
    }
  }

  companion object {
    /**
     * The arguments bundle is empty, and this fragment reads no arguments.
     */
    fun newInstance(): ActiveCodeFragment {
      val args = Bundle()
      val fragment = ActiveCodeFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
