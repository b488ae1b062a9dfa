/*
 * Shows a payment page in a WebView and hands payment links to external payment apps. On creation,
 * the WebView gets a script bridge and a URL filter. An install-attribution lookup then resolves a
 * channel code, and that code goes into the cashier URL together with the stored user id and
 * token. During payment, shouldOverrideUrlLoading sends Alipay links to launchAlipay and WeChat
 * links to launchWeChatPay. When page script calls the bridge's paycallback, the shared timer
 * starts polling checkToken3 every three seconds, and each answered poll updates stored login
 * state until the timer is cancelled after the third answer.
 */
package com.calrovio.music.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.calrovio.music.MusicApp
import com.calrovio.music.R
import com.calrovio.music.base.BaseActivity2
import com.calrovio.music.event.FinishEvent
import com.calrovio.music.event.LoginSuccessEvent
import com.calrovio.music.util.UserUtils
import com.calrovio.music.http.HttpResultFunc
import com.calrovio.music.http.HttpUtils
import com.calrovio.music.http.api.LoginApi
import com.calrovio.music.http.bean.LoginBean
import com.calrovio.music.view.ProgressWebView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.meituan.android.walle.WalleChannelReader
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.orhanobut.logger.Logger
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent

import es.dmoral.toasty.Toasty

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_web.*

import org.greenrobot.eventbus.EventBus

/**
 * 在线支付界面
 */
class WebActivity : BaseActivity2() {

    /**
     * Counts answered polls, both successes and errors. Once it exceeds 2 the timer is cancelled,
     * so the third answer is the last. Polls skipped for an empty token are not counted.
     */
    private var pollCount: Int = 0
    /**
     * Limits the tenpay reload in launchWeChatPay to one per activity instance, so later tenpay
     * URLs are not reloaded again.
     */
    private var redirectCount: Int = 0
    /**
     * A TimerTask can be scheduled only once, and a cancelled Timer accepts no new tasks, so
     * polling can start at most once per activity.
     */
    private val timer = Timer()
    private var pendingAlipayUrl: String = ""

    /**
     * Runs on the timer's own thread. checkToken3 only starts the request, and its results are
     * observed on the main thread.
     */
    val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            checkToken3()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        toolbar.title = "在线支付"
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        // Must run before initOpenInstall, because the attribution callback ends in loadUrl and
        // needs the bridge and client already set.
        initWebView()

        initOpenInstall()

        MobclickAgent.onEvent(this, "open_pay", "打开支付界面")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // 设置缩放至屏幕的大小
        val scale = computeScreenScale()
        // The value is a percentage computed from the screen width; see computeScreenScale.
        webview.setInitialScale(scale)
        webview.isHorizontalScrollBarEnabled = false//水平不显示
        webview.isVerticalScrollBarEnabled = false //垂直不显示
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        // Page script calls paycallback as appele.paycallback(). The bridge is registered before
        // any page loads.
        webview.addJavascriptInterface(PayJsInterface(), "appele")
        webview.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself. Only the WeChat branch
            // with the app installed returns true, so every other URL, including the Alipay ones,
            // is still loaded by the WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger.d("URL:" + url)
                // Matching is by substring anywhere in the URL, and Alipay is checked before
                // WeChat.
                if (url.contains("alipays") || url.contains("https://mclient.alipay.com/")) {
                    if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                        launchAlipay(url)
                    } else {
                        Logger.e("未安装支付宝")
                    }
                } else if (url.contains("weixin") || url.contains("https://wx.tenpay.com")) {
                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                        launchWeChatPay(url, view)
                        return true
                    } else {
                        Logger.e("未安装微信")
                    }
                }
                return false
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error stops the load, and nothing is shown to the user.
                handler!!.cancel()//证书校验失败时取消加载
            }
        }
    }

    private fun initOpenInstall() {
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                // The channel falls back in order: first the attribution data, then the channel
                // read from the APK by Walle, then a fixed default.
                var channelCode = appData.getChannel()
                appData.getData()
                if (TextUtils.isEmpty(channelCode)) {
                    channelCode = WalleChannelReader.getChannel(MusicApp.getAppContext())
                    if (TextUtils.isEmpty(channelCode)) {
                        channelCode = "examplechannel"
                    }
                }
                Logger.i("OpenInstall---getInstall : installData = " + channelCode)
                // Debug builds also show the resolved channel in a toast before the cashier URL is
                // built from it.
                if (MusicApp.getInstance().isDebug) {
                    Toasty.warning(this@WebActivity, "OpenInstall---getInstall : installData = " + channelCode).show()
                }
                //其他渠道逻辑，例：传渠道号至服务器，反馈下单
                buildCashierUrl(channelCode)
            }
        })
    }

    /**
     * Joins plain strings with no encoding, so a null channelCode appears as the text null.
     * Example: user 42, token abc and channel x give the base URL followed by
     * userid=42&token=abc&channel=x.
     */
    private fun buildCashierUrl(channelCode: String?) {
        val mUrl = StringBuffer()
        // The shop; the system property "calrovio.shop" points runs and tests at another one.
        mUrl.append(System.getProperty("calrovio.shop", "https://shop.example/buy?"))
        mUrl.append("userid=")
        mUrl.append(UserUtils.getInstance().userId)
        mUrl.append("&")
        mUrl.append("token=")
        mUrl.append(UserUtils.getInstance().token2)
        mUrl.append("&")
        mUrl.append("channel=")
        mUrl.append(channelCode)

        Logger.d("cashier url:" + mUrl)
        if (MusicApp.getInstance().isDebug) {
            Toasty.warning(this, "cashier url:" + mUrl, Toast.LENGTH_LONG).show()
        }
        // This is the only initial page load, so the page appears only after the attribution
        // callback fires.
        webview.loadUrl(mUrl.toString())
    }

    private fun launchAlipay(url: String) {
        // Works in two steps: the app link launches the app and is remembered, and a later
        // h5Continue page relaunches the remembered link.
        if (url.contains("alipays://platformapi/startApp")) {
            pendingAlipayUrl = url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        if (url.contains("https://mclient.alipay.com/h5Continue.htm?")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pendingAlipayUrl))
            startActivity(intent)
        }
    }

    private fun launchWeChatPay(url: String, view: WebView) {
        if (url.contains("weixin://wap/pay")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        if (url.contains("https://wx.tenpay.com")) {
            // On Android releases 4.4.3 and 4.4.4 the page is replaced by a script redirect whose
            // base URL is the merchant address. Other releases load the URL with that address as a
            // Referer header. Both paths act only on the first tenpay URL of the activity.
            if ("4.4.3" == Build.VERSION.RELEASE || "4.4.4" == Build.VERSION.RELEASE) {
                //通过js跳转
                if (redirectCount < 1) {
                    view.loadDataWithBaseURL("http://merchant.example", "<script>window.location.href=\"$url\";</script>", "text/html", "utf-8", null)
                    redirectCount++
                }
            } else {
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = "http://merchant.example"
                if (redirectCount < 1) {
                    view.loadUrl(url, extraHeaders)
                    Logger.e("extraHeaders======" + extraHeaders.size)
                    redirectCount++
                }
            }

        }
    }

    /**
     * JavascriptInterface methods are called on a thread owned by the WebView, not on the main
     * thread.
     */
    inner class PayJsInterface {
        @JavascriptInterface
        fun paycallback() {
            Logger.d("支付成功")
            /**
             * GooglePlay渠道支付成功
             */
            if (TextUtils.equals(WalleChannelReader.getChannel(MusicApp.getAppContext()), "google")) {
                // Payments from the google channel are logged under their own analytics event, and
                // all other channels under the general one.
                MobclickAgent.onEvent(MusicApp.getAppContext(), "complete_pay_google", "GooglePlay渠道支付")
            } else {
                MobclickAgent.onEvent(MusicApp.getAppContext(), "complete_payment", "完成支付")
            }
            //开启轮询，超过次数后停止
            timer.schedule(timerTask, 3000, 3000)
            // Polling has just been scheduled with a 3000 ms delay and a 3000 ms period. The
            // FinishEvent is sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(FinishEvent())
        }
    }

    private fun computeScreenScale(): Int {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width
        // Width divided by 1280, as a truncated percentage. For example, 1080 px gives 84.375,
        // which is returned as 84.
        val scale = (screenWidth / 1280.0 * 100).toInt()
        return scale
    }

    //轮询检测token是否有效
    private fun checkToken3() {
        Logger.d("第" + pollCount + "次轮询")
        val token3 = UserUtils.getInstance().token2
        // An empty token skips the request and leaves pollCount unchanged, so the timer keeps
        // firing.
        if (TextUtils.isEmpty(token3)) {
            return
        }

        val httpUtils = HttpUtils.getInstance()
        // The request runs on the io scheduler, and its results arrive on the main thread, where
        // the handlers update shared settings.
        httpUtils.retrofit.create<LoginApi>(LoginApi::class.java)
                .checkToken("User.CheckToken", token3)
                .map(HttpResultFunc<LoginBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LoginBean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // Each successful poll saves the returned user as JSON, marks the token
                    // enabled and posts a sticky LoginSuccessEvent.
                    override fun onNext(loginBean: LoginBean) {
                        val gson = Gson()
                        UserUtils.getInstance().saveUserInfo(gson.toJson(loginBean))
                        SPUtils.getInstance("settings").put("tokenEnable", true)
                        Logger.d("onNext: token有效")
                        EventBus.getDefault().postSticky(LoginSuccessEvent())
                        pollCount++
                        if (pollCount > 2) {
                            timer.cancel()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.e("onError: " + e.message)
                        // An expired token is marked disabled. An inactive account or an ended
                        // trial keeps it enabled, and the trial case also sets status to 2. Any
                        // other message changes nothing but still counts as a poll.
                        if (TextUtils.equals(e.message, "token失效,请重新登录")) {
                            SPUtils.getInstance("settings").put("tokenEnable", false)
                        } else if (TextUtils.equals(e.message, "账号未激活")) {
                            SPUtils.getInstance("settings").put("tokenEnable", true)
                        } else if (TextUtils.equals(e.message, "试用期已过，请激活后使用")) {
                            SPUtils.getInstance("settings").put("tokenEnable", true)
                            UserUtils.getInstance().status = "2"
                        }
                        pollCount++
                        if (pollCount > 2) {
                            timer.cancel()
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }
}
