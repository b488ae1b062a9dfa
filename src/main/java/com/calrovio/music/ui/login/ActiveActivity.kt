/*
 * Shows the choices offered after login: try out, pay on the web, or enter an activation code,
 * plus a back button. Try-out posts LoginSuccessEvent and closes, while pay and code hand off to
 * RouteNavigator. While started, the screen listens on the EventBus for FinishEvent and closes
 * itself. Each button acts only on the first tap in any 300 ms window, so a double tap fires once.
 */
package com.calrovio.music.ui.login

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calrovio.music.R
import com.calrovio.music.RouteNavigator
import com.calrovio.music.event.FinishEvent
import com.calrovio.music.event.LoginSuccessEvent
import com.jakewharton.rxbinding2.view.RxView
import kotlinx.android.synthetic.main.activity_active.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class ActiveActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus()
        setContentView(R.layout.activity_active)
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means FinishEvent is only delivered
        // while the screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("CheckResult")
    fun bindClickListeners() {
        // throttleFirst passes the first click and drops any others that come within the next 300
        // ms.
        RxView.clicks(btnTryOut).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            postEventAndFinish()
        }
        RxView.clicks(btnPay).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            RouteNavigator.navigateToWeb()
        }
        RxView.clicks(btnActiveCode).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            RouteNavigator.navigateToActiveCode()
        }
        RxView.clicks(ivBack).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            finish()
        }
    }

    private fun postEventAndFinish() {
        // The event is posted before finish, so subscribers hear of the login while this screen is
        // still closing.
        EventBus.getDefault().post(LoginSuccessEvent())
        finish()
    }

    /**
     * Because the subscription is sticky, the last FinishEvent posted before register is delivered
     * as soon as onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFinish(event: FinishEvent) {
        finish()
    }

    private fun setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= 19) {
            val window = window
            val attributes = window.attributes
            // OR-ing the flag onto the existing flags keeps any window flags that are already set.
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or attributes.flags
        }
    }
}
