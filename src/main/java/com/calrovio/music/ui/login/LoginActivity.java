/*
 * Login screen that uses a phone number and a verification code, passes input to LoginPresenter
 * and reacts to its view callbacks. Clicks are throttled and turned into presenter calls, while
 * two text-watcher streams enable the login button only when the phone looks like a mobile number
 * and the code is not empty. Once a code is sent, showCountDown stores the value the presenter
 * passes in and locks the resend button for 60 seconds. That stored value goes back as the third
 * argument of login. Success, token expiry and destruction each cancel the timer.
 */
package com.calrovio.music.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.calrovio.music.R;
import com.calrovio.music.RouteNavigator;
import com.calrovio.music.base.BaseActivity;
import com.calrovio.music.event.LoginSuccessEvent;
import com.calrovio.music.ui.login.contract.LoginContract;
import com.calrovio.music.ui.login.presenter.LoginPresenter;
import com.calrovio.music.util.UserManager;
import com.blankj.utilcode.util.RegexUtils;
import com.fm.openinstall.OpenInstall;
import com.umeng.analytics.MobclickAgent;

import com.calrovio.music.base.BaseActivityBinder;
import com.jakewharton.rxbinding2.view.RxView;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements
        LoginContract.LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_ver_code)
    EditText etVerCode;

    @BindView(R.id.btn_get_active_code)
    Button tvGetVerCode;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.iv_back)
    ImageView ivBack;


    private CountDownTimer countDownTimer;

    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        // Attaches a new LoginPresenter, which the click handlers later reach through the
        // presenter field.
        BaseActivityBinder.bindField(this, new LoginPresenter());
    }

    @Override
    protected int getLayoutId() {
        initWindow();
        return R.layout.activity_login_new;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindClicks() {
        // throttleFirst lets the first click through and drops any others within the next 300 ms,
        // so a double tap sends only one request.
        RxView.clicks(btnLogin)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onLoginClick);

        RxView.clicks(tvGetVerCode)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onGetCodeClick);

        RxView.clicks(ivBack)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackClick);
    }

    private void onLoginClick(Object o) {
        // phoneNumber stays null until showCountDown runs, so a login tried before any code
        // request passes null as the third argument.
        presenter.login(etPhone.getText().toString(), etVerCode.getText().toString(), phoneNumber);
    }

    private void onGetCodeClick(Object o) {
        presenter.requestVerCode(etPhone.getText().toString());
    }

    private void onBackClick(Object o) {
        finish();
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }

    private void watchPhoneInput(ObservableEmitter<String> emitter) {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on each edit, so every keystroke emits the field's whole
                // current text.
                emitter.onNext(s.toString());
            }
        });
    }

    @Override
    protected void bindButtonState() {
        Observable<String> phoneInput = Observable.create(this::watchPhoneInput);
        Observable<String> verCodeInput = Observable.create(this::watchVerCodeInput);
        // combineLatest emits only after both fields have changed at least once; until then the
        // button keeps the enabled state set in the layout. After that, each edit checks both
        // values again: a valid number with an empty code gives false.
        Observable.combineLatest(
                phoneInput, verCodeInput, new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String s, String s2) {
                        return RegexUtils.isMobileSimple(s) && !TextUtils.isEmpty(s2);
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean o) {
                        setButtonEnabled((Boolean) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void setButtonEnabled(Boolean o) {
                        if (o) {
                            btnLogin.setEnabled(true);
                        } else {
                            btnLogin.setEnabled(false);
                        }
                    }
                });
    }

    private void watchVerCodeInput(ObservableEmitter<String> emitter) {
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emitter.onNext(s.toString());
            }
        });
    }

    @Override
    public void showCountDown(String phoneNumber) {

        // Moves focus to the code field so the code that was just sent can be typed in.
        etVerCode.requestFocus();

        this.phoneNumber = phoneNumber;

        // 60秒，每隔1s，总共60次
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Set on every tick, so the button stays locked for the whole countdown and only
                // onFinish enables it again.
                tvGetVerCode.setEnabled(false);
                // Whole seconds left, rounded down: 45500 ms shows as 45s.
                long time = l / 1000;
                tvGetVerCode.setText("重新获取验证码(" + time + "s)");
            }

            @Override
            public void onFinish() {
                tvGetVerCode.setEnabled(true);
                tvGetVerCode.setText("重新获取验证码");
            }
        };

        countDownTimer.start();
    }

    @Override
    public void onTokenExpired() {
        RouteNavigator.navigateToPay();
        // Cancelled before finish so that no later tick updates the button of a closed screen.
        cancelCountDown();
        finish();
    }

    @Override
    public void onLoginSuccess() {
        cancelCountDown();
        showToast("登录成功");
        OpenInstall.reportRegister();
        MobclickAgent.onProfileSignIn(String.valueOf(UserManager.getInstance().getUserId()));
        // Sticky, so subscribers that register after this screen has finished still receive the
        // login event.
        EventBus.getDefault().postSticky(new LoginSuccessEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks do not touch the views of a destroyed activity.
        cancelCountDown();
        super.onDestroy();
    }

    private void cancelCountDown() {
        // Null when no code has been requested yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void showToast(String msg) {
        Toasty.info(this, msg).show();
    }

    @Override
    public void showWarningToast(String msg) {
        Toasty.warning(this, msg).show();
    }


}
