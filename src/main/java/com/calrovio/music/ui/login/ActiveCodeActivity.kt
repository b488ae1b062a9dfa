/*
 * Lets the user type an activation code and bind it to their account through
 * LoginApi.bindActiveCode. The input is checked locally first: it must not be empty and may have
 * at most 8 characters. The request then runs on the IO scheduler, and its result is handled on
 * the main thread. On success the screen marks the user as activated in UserUtils, posts
 * LoginSuccessEvent and a sticky FinishEvent, then closes. On failure it only logs and shows the
 * error, so the user stays here and can try again.
 */
package com.calrovio.music.ui.login

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.calrovio.music.R
import com.calrovio.music.event.FinishEvent
import com.calrovio.music.event.LoginSuccessEvent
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
import kotlinx.android.synthetic.main.activity_active_code.*
import org.greenrobot.eventbus.EventBus

/**
 * 输入激活码界面
 */
class ActiveCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus()
        setContentView(R.layout.activity_active_code)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        btnActiveCode.setOnClickListener {
            submitActiveCode()
        }

        ivBack.setOnClickListener {
            finish()
        }
    }

    private fun submitActiveCode() {
        val etCdkey = findViewById<EditText>(R.id.et_cdkey)
        // The text is sent exactly as typed, with no trimming or lowercasing, unlike
        // ActiveCodeFragment.
        val activityCode = etCdkey.text.toString()

        if (activityCode.isEmpty()) {
            Toasty.warning(this, "请输入激活码").show()
        } else if (activityCode.length > 8) {
            Toasty.warning(this, "输入激活码错误，只限8位").show()
        } else {
            // The request carries UserUtils.token2 together with the code, so it acts on the
            // currently stored session.
            HttpUtils.getInstance()
                .retrofit
                .create(LoginApi::class.java)
                .bindActiveCode("User.BindCode", UserUtils.getInstance().token2, activityCode)
                // A refused code is an error, not an activation.
                .map(HttpResultFunc<Any>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    // Only reached when HttpResultFunc accepted the response, so each step below
                    // runs just for a real activation.
                    override fun onNext(o: Any) {
                        Toasty.success(this@ActiveCodeActivity, "激活成功").show()
                        // The active code is set to 1 and the status to "0" before any event goes
                        // out, so subscribers see the updated user state.
                        UserUtils.getInstance().setActiveCode(1)
                        UserUtils.getInstance().setStatus("0")
                        EventBus.getDefault().post(LoginSuccessEvent())
                        // ActiveActivity takes the sticky FinishEvent when it is started again, so
                        // this closes it along with this screen.
                        EventBus.getDefault().postSticky(FinishEvent())
                        finish()
                    }

                    // Network failures and refused codes both end here, and the raw Throwable text
                    // is shown to the user.
                    override fun onError(e1: Throwable) {
                        Logger.e("onError: $e1")
                        Toasty.warning(this@ActiveCodeActivity, "onError: $e1").show()
                    }

                    override fun onComplete() {}
                })
        }
    }

    private fun setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= 19) {
            val window = window
            val attributes = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or attributes.flags
        }
    }
}
