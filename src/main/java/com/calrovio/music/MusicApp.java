/*
 * Sets up the app's libraries and shared services when each app process starts, and gives static
 * access to the running application. onCreate stores the instance and context, then initComponents
 * runs the setup steps in a fixed order. Install attribution and Stetho run only in the main
 * process; the crash handler, injection, database, logging, push, crash reporting, routing,
 * playlists, music API, screen size, channel, analytics, HTTP and download setup run in every
 * process. Other code reaches shared objects through getInstance, getAppContext, getAppComponent
 * and the lazily built media proxy cache in getCache, and onTerminate releases download resources.
 */
package com.calrovio.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.Log;
import android.view.WindowManager;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.testin.analysis.data.TestinDataApi;
import cn.testin.analysis.data.TestinDataConfig;

import com.danikula.videocache.HttpProxyCacheServer;
import com.calrovio.music.service.LogcatService;
import com.calrovio.music.data.playlist.PlaylistManager;
import com.calrovio.music.db.DBManager;
import com.calrovio.music.di.component.AppComponent;
import com.calrovio.music.di.component.AppComponentBuilder;
import com.calrovio.music.di.module.AppModule;
import com.calrovio.music.download.TasksManager;
import com.calrovio.music.util.RandomTagLogger;
import com.calrovio.music.util.Logger;
import com.calrovio.musicapi.MusicApiManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.meituan.android.walle.WalleChannelReader;
import com.facebook.stetho.Stetho;
import com.fm.openinstall.OpenInstall;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okserver.OkDownload;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.litepal.LitePal;

public class MusicApp extends Application {

    /**
     * Filled with the default display size during setup; stays at (0, 0) if no WindowManager is
     * returned.
     */
    public Point screenSize = new Point();
    public boolean initialized = false;
    public boolean active = true;
    public boolean visible = true;
    public int activityCount = 0;
    /**
     * Assigned to this application in onCreate, so it is null before that point.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    private AppComponent appComponent;
    private List<Activity> activities = new ArrayList<>();
    public static int screenWidthPx;
    public static int screenHeightPx;

    private HttpProxyCacheServer cache;

    /**
     * Set at the start of onCreate; null until the framework has created the application.
     */
    @SuppressLint("StaticFieldLeak")
    private static MusicApp instance;

    /**
     * Returns the stored instance, which is null if called before onCreate.
     */
    public static synchronized MusicApp getInstance() {
        return instance;
    }

    /**
     * Dereferences instance, so a call made before onCreate throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Returns false, so every check keyed on it takes the non-debug branch: no crash dump to
     * logcat, no logger output, no ARouter debug, no Testin shake panel and no Umeng log.
     * Bugly.init passes true directly and does not depend on it.
     */
    public boolean isDebug() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // initComponents touches the libraries.
        androidx.multidex.MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before initComponents, so setup code that calls getInstance or
        // getAppContext already sees this object.
        instance = this;
        appContext = this;
        initComponents();
    }

    // 初始化各种组件
    private void initComponents() {
        // 是否是主进程启动（只做主进程初始化）
        if (isMainProcess()) {
            // 初始化openinstall组件
            initOpenInstall();
            // 开启Stetho调试
            Stetho.initializeWithDefaults(this);
        }

        // 设置捕获异常
        setCrashHandler();

        // Everything from here on runs in every process of the app, not just the main one.
        Utils.init(this);
        // 初始化依赖注入
        initAppComponent();
        // 配置数据库框架
        LitePal.initialize(this);
        // 配置日志框架
        initLogger();
        // 抓取本进程的 logcat 日志写入日志文件
        startService(new Intent(this, LogcatService.class));
        // 初始化三方Push
        initUmengPush();

        initPlaceholder();

        initBugly();
        // 初始化路由框架
        initArouter();
        // 初始化播放列表
        initPlaylistTypes();
        // 初始化音乐接口模块
        MusicApiManager.INSTANCE.init(this);
        // 获取屏幕尺寸
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // If getSystemService returns null, screenSize keeps its (0, 0) default.
        if (wm != null) {
            wm.getDefaultDisplay().getSize(screenSize);
        }
        // 输出打包渠道
        initChannel();
        // 初始化Testin数据统计
        initTestin();

        // 配置网络框架
        initOkGo();
        FileDownloader.setup(this);

        DBManager.getInstance().initDatabase();

        BGASwipeBackHelper.init(this, null);
    }

    /**
     * 设置捕获异常
     */
    private void setCrashHandler() {
        // Installed before the remaining setup steps, so an uncaught exception thrown by a later
        // step on this thread goes to crashHandler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * When isDebug is true, writes the stack trace and each cause to logcat under the tag "error".
     * In every case it then ends the app through AppUtils.exitApp and does not pass the exception
     * on to any earlier handler.
     */
    public Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            if (isDebug()) {
                Writer w = new StringWriter();
                PrintWriter p = new PrintWriter(w);
                e.printStackTrace(p);
                // Follows getCause one link at a time until it returns null.
                for (Throwable cause = e.getCause(); cause != null;
                        cause = cause.getCause()) {
                    cause.printStackTrace(p);
                }
                p.flush();
                p.close();

                Log.e("error", w.toString());
            }

            AppUtils.exitApp();
        }
    };

    /**
     * Lazily creates a single proxy cache and reuses it afterwards. The context's application must
     * be this class, or the cast throws ClassCastException. The cache is built once from the
     * current settings, so a later change to cacheLimitSize only applies after the process
     * restarts.
     */
    public static HttpProxyCacheServer getCache(Context context) {

        MusicApp application = (MusicApp) context.getApplicationContext();
        if (application.cache == null) {
            application.cache = application.buildCache();
        }
        return application.cache;
    }

    private HttpProxyCacheServer buildCache() {
        // Reads cacheLimitSize from the "settings" preferences. In the default, 2*1024*1024 stays
        // an int (2097152), and multiplying by 1024L promotes it to long, giving 2147483648 bytes
        // (2 GiB) without int overflow.
        long cacheSize = SPUtils.getInstance("settings").getLong("cacheLimitSize", 2 * 1024 * 1024 * 1024L);
        File cacheFile = FileUtils.getFileByPath(StoragePaths.CACHE_MUSIC);
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(cacheSize)//缓存的最大大小
                .cacheDirectory(cacheFile)//设置缓存的位置
                .build();
    }

    // 初始化友盟的Push推送
    private void initUmengPush() {
        // Umeng logging follows isDebug, and the channel read by WalleChannelReader is passed in
        // so analytics and push data carry the packaging channel.
        UMConfigure.setLogEnabled(isDebug());
        // 第二个参数是友盟后台应用里的Application Key
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Both callbacks only log: the device token on success, or the two failure strings.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                com.orhanobut.logger.Logger.d("onSuccess: Umeng Push deviceToken=" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                com.orhanobut.logger.Logger.e("onFailure: s=" + s + ", s1=" + s1);
            }

        });

        //消息被点击的事件处理自定义行为
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Only logs msg.custom; no screen is opened for a custom action.
                com.orhanobut.logger.Logger.d("dealWithCustomAction: " + msg.custom);
            }
        });

        //消息被接收的处理自定义行为
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            /**
             * 在通知栏上显示消息
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Defers to the default handling, which shows the message in the notification bar.
                super.dealWithNotificationMessage(context, msg);
            }
        });

        //关闭通知的声音、灯光、振动
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);

        //注册小米和华为的厂商通道
        MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(this);
    }

    private void initOkGo() {
        // 创建OkHttpClient.Builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // Logs full request and response bodies at INFO level under the tag "OkGo".
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //超时时间均为60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        // Cookies are kept in a database-backed store, so they survive process restarts.
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        //https相关设置
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        HttpsUtils.getSslSocketFactory(new LenientTrustManager());
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        // Hostname checks are handed to the platform's default verifier.
        builder.hostnameVerifier(new PlatformHostnameVerifier());
        OkGo.getInstance()
                // 必须调用初始化
                .init(this)
                // 设置OkHttpClient
                .setOkHttpClient(builder.build())
                // 全局统一的缓存模式
                .setCacheMode(CacheMode.NO_CACHE)
                // 全局统一缓存时间
                .setCacheTime(-1L)
                // 全局统一超时重连次数
                .setRetryCount(3);

        // 断点下载的存储路径
        OkDownload.getInstance().setFolder(StoragePaths.DOWNLOAD);
        // 设置最大同时下载量
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
    }

    private void initTestin() {
        // Collects crashes, ANRs and user steps but not logcat, and the shake panel is on only
        // when isDebug is true.
        TestinDataApi.init(this, "YOUR_TESTIN_APP_KEY", new TestinDataConfig()
                //shake面板功能
                .openShake(isDebug())
                //崩溃和异常上报
                .collectCrash(true)
                //ANR异常上报
                .collectANR(true)
                //logcat收集
                .collectLogCat(false)
                //用户步骤收集
                .collectUserSteps(true));
    }

    // 输出打包渠道
    private void initChannel() {
        // The channel is read from the installed APK, and it is printed only when the logger
        // adapter allows output, which requires isDebug.
        String channel = WalleChannelReader.getChannel(this);
        com.orhanobut.logger.Logger.d("initChannel: " + channel);
    }

    // 初始化日志输出框架
    private void initLogger() {
        // Each entry shows thread info and one stack frame under the tag "wxx", and is written
        // through RandomTagLogger.
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(1)
                .tag("wxx")
                .logStrategy(new RandomTagLogger())
                .build();
        // isLoggable ignores priority and tag and returns isDebug, so while that is false this
        // adapter prints nothing.
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug();
            }
        });
    }

    // 初始化路由框架
    private void initArouter() {
        // The log and debug switches are set before init so that they take effect for it.
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    // 初始化Bugly
    private void initBugly() {
        // The strategy carries the Walle channel, so crash reports are grouped by packaging
        // channel.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(WalleChannelReader.getChannel(this));

        // 第二个参数为在Bugly平台申请的App ID
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug(), strategy);

        // 第三个参数为SDK调试模式开关
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        Beta.checkUpgrade(false,false);
    }

    // 初始化依赖注入
    private void initAppComponent() {
        // Built once per process; getAppComponent returns null if called before onCreate reaches
        // this step.
        appComponent = AppComponentBuilder.builder().appModule(new AppModule(this)).build();
    }

    private void initPlaceholder() {
    }

    // 初始化播放列表
    private void initPlaylistTypes() {
        // Creates the three fixed playlists by id and display name each time a process starts.
        PlaylistManager.createPlaylist("queue", "播放队列");
        PlaylistManager.createPlaylist("history", "播放历史");
        PlaylistManager.createPlaylist("love", "我的收藏");
    }

    // 初始化OpenInstall
    private void initOpenInstall() {
        OpenInstall.init(this);
    }

    /**
     * 判断是否是主进程(非主进程不会初始化组件，以免重复初始化造成冲突)
     *
     * @return 是否是主进程
     */
    public boolean isMainProcess() {
        // Finds this process's pid among the running app processes and checks whether its name
        // equals the package name, which is how the main process is named. For example, if the
        // package is com.calrovio.music, a process named com.calrovio.music:remote gives false. If
        // the pid is not in the list, the result is also false.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                // 获取主进程的名称
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }

        return false;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onTerminate() {
        Logger.logAppDebug("onTerminate");
        super.onTerminate();
        // After super, releases the download task manager and unbinds FileDownloader from its
        // service.
        TasksManager.INSTANCE.release();
        FileDownloader.getImpl().unBindService();
    }

    /**
     * Adds no rules of its own; it uses whatever hostname check HttpsURLConnection has as its
     * default.
     */
    private class PlatformHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }

    private class LenientTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            try {
                for (X509Certificate cert : x509Certificates) {
                    cert.checkValidity();
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
