/*
 * Splash screen that creates the storage folders, checks the login token, starts a singer list
 * download when the local singer table is empty, and then decides whether to open MainActivity. On
 * Marshmallow and later it goes to the main screen only when every required permission is held.
 * Otherwise a PermissionDialog asks the user, and its button callbacks start an AndPermission
 * request whose result either navigates on or shows the dialog again. The denied callback records
 * whether a permission was permanently denied, and onSettingsClicked reads that flag to choose
 * between system settings and a new request. OpenInstall wake-up data from the launch intent and
 * later intents is only logged.
 */
package com.calrovio.music.ui.main;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calrovio.music.MusicApp;
import com.calrovio.music.R;
import com.calrovio.music.StoragePaths;
import com.calrovio.music.base.BaseActivity;
import com.calrovio.music.db.DBManager;
import com.calrovio.music.db.gen.SingerDao;
import com.calrovio.music.ui.permission.PermissionDialog;
import com.calrovio.music.util.SingerSongBookSync;
import com.calrovio.music.util.UserManager;
import com.calrovio.music.util.VersionUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity implements PermissionDialog.IListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.wel_container)
    RelativeLayout container;

    private List<String> deniedPermissions = new ArrayList<>();
    /**
     * Set by the AndPermission denied callback on each denial. It stays false until the first
     * denial, so before any request onSettingsClicked asks for the permissions again instead of
     * opening settings.
     */
    private boolean permanentlyDenied = false;

    // 需要申请的运行时权限列表
    private final String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private SingerDao singerDao;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    /**
     * 初始化相关数据
     */
    @Override
    protected void initData() {
        singerDao = DBManager.getInstance().getDaoSession().getSingerDao();

        initFileDir();
        UserManager.getInstance().checkToken2();

        // A count of zero means no singers are stored locally, so the list is fetched; any
        // positive count skips the download.
        if (singerDao.count() <= 0) {
            SingerSongBookSync.getInstance().fetchSingerList();
        } else {
            Logger.d("initData: 已有歌手数据");
        }

        // 权限请求
        if (VersionUtils.isAtLeastMarshmallow()) {
            // 通过 AndPermission 检查权限
            checkPermissions();

        } else {
            // Below Marshmallow, permissions are granted at install, so no runtime check is made.
            scheduleNavigateToMain();
        }

        // Wake-up data is read here from the launching intent and in onNewIntent from each later
        // intent.
        OpenInstall.getWakeUp(getIntent(), wakeUpListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpListener);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * 隐藏系统UI
     */
    @Override
    protected void hideNavigation() {
        container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * 初始化APP文件目录
     */
    private void initFileDir() {
        // createOrExistsDir returns true if the folder already exists or was created, and false on
        // failure. The results are only logged, so a failure does not stop startup.
        boolean appDir = FileUtils.createOrExistsDir(StoragePaths.ROOT);
        boolean downloadDir = FileUtils.createOrExistsDir(StoragePaths.DOWNLOAD);
        boolean musicDir = FileUtils.createOrExistsDir(StoragePaths.MUSIC);
        boolean logDir = FileUtils.createOrExistsDir(StoragePaths.LOG);
        boolean cacheMusicDir = FileUtils.createOrExistsDir(StoragePaths.CACHE_MUSIC);
        boolean cameraDir = FileUtils.createOrExistsDir(StoragePaths.CAMERA);
        boolean lubanDir = FileUtils.createOrExistsDir(StoragePaths.LUBAN);

        Logger.d("initFileDir: 创建app目录:%b, 创建download目录：%b, 创建music目录：%b, 创建log目录：%b, 创建cache/music目录：%b, 创建img/camera目录：%b, 创建img/luban目录：%b",
                appDir, downloadDir, musicDir, logDir, cacheMusicDir,
                cameraDir, lubanDir);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field that holds the anonymous listener, which keeps an implicit reference
        // back to this activity.
        wakeUpListener = null;
    }

    /**
     * Posting with zero delay runs navigateToMain on a later pass of the message loop, after the
     * current callback, such as initData or a permission result, has returned.
     */
    private void scheduleNavigateToMain() {
        // 投递到消息队列，延迟0ms后跳转主页
        mHandler.postDelayed(this::navigateToMain, 0);
    }

    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Zero animation resources suppress the transition, and finish removes the splash from the
        // back stack so Back does not return to it.
        overridePendingTransition(0, 0);
        finish();
    }

    @AfterPermissionGranted(1)
    private void methodRequiresTwoPermission() {
        // 权限全部授予后由 EasyPermissions.onRequestPermissionsResult 回调该方法
        if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
            scheduleNavigateToMain();
        } else {
            // The argument picks the dialog variant: 0 is used before any request and 1 after a
            // denial.
            PermissionDialog.Companion.newInstance(0).show(getSupportFragmentManager(), "PermissionDialog");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted, onPermissionsDenied and the
        // @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.d("onPermissionsGranted: 已授权");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger.d("onPermissionsDenied: 已拒绝");
        // Shows the post-denial dialog variant, the same one the AndPermission denied callback
        // uses.
        PermissionDialog.Companion.newInstance(1).show(getSupportFragmentManager(), "PermissionDialog");
        deniedPermissions.addAll(perms);
    }

    // 获取权限，开启
    @Override
    public void onOkClicked() {
        // The dialog's OK button starts an AndPermission request for the whole permission set,
        // including permissions already held.
        requestPermissions(requiredPermissions);
    }

    // 权限被永久拒绝时前往权限设置界面，否则重新申请
    @Override
    public void onSettingsClicked() {
        if (permanentlyDenied) {
            // 跳转到应用系统权限设置界面
            PermissionUtils.launchAppDetailsSettings();
            AppUtils.exitApp();
        } else {
            requestPermissions(requiredPermissions);
        }
    }

    @Override
    public void onExitConfirmed() {

    }

    /**
     * 通过 AndPermission 检查权限，已全部授予则跳转主页，否则弹出权限申请对话框
     */
    private void checkPermissions() {
        // All seven permissions must be held; if even one is missing, the dialog opens with
        // variant 0.
        if (AndPermission.hasPermissions(this, requiredPermissions)) {
            scheduleNavigateToMain();
        } else {
            PermissionDialog.Companion.newInstance(0).show(getSupportFragmentManager(), "PermissionDialog");
        }
    }

    private void requestPermissions(String... permissions) {
        // The rationale continues at once. onGranted fires when every requested permission is
        // granted, and otherwise onDenied receives the denied ones.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        scheduleNavigateToMain();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionDialog.Companion.newInstance(1).show(getSupportFragmentManager(), "PermissionDialog");
                        // hasAlwaysDeniedPermission is true when any denied permission was refused
                        // with "don't ask again", and that flag sends the next onSettingsClicked
                        // to system settings.
                        if (AndPermission.hasAlwaysDeniedPermission(WelcomeActivity.this, data)){
                            Logger.d("onDenied()---true");
                            permanentlyDenied = true;
                        } else {
                            Logger.d("onDenied()---false");
                            permanentlyDenied = false;
                        }
                    }
                })
                .start();
    }

    /**
     *  OpenInstall 唤醒回调
     *
     */
    AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {

        @Override
        public void onWakeUp(AppData wakeUpData) {
            wakeUpData.getChannel();
            wakeUpData.getData();
            Logger.i("OpenInstall---getWakeUp : wakeupData = " + wakeUpData.toString());
            if (MusicApp.getInstance().isDebug()) {
                Toasty.warning(WelcomeActivity.this, "OpenInstall---getWakeUp : wakeupData = " + wakeUpData.toString()).show();
            }
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.d("onServiceConnected: ");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.d("onServiceDisconnected: ");
        }
    };
}
