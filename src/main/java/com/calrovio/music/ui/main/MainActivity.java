/*
 * Main screen. It holds the navigation drawer, the main content fragment and the play-control
 * fragment, and it keeps the player service bound for its whole lifetime. The base-class hooks
 * build the drawer header and switches, start the phone listener service and scan the media
 * folder, then add both fragments and fill in the header. setListeners uses the switches that
 * initHeaderAndMenu looks up, so it relies on setupViews having run first. Drawer items that open
 * a screen only record it in pendingActivity and close the drawer; the screen starts when the
 * drawer has finished closing. Toggle items flip switches whose listeners save to the "settings"
 * preferences or drive the sleep timer through MusicPlayerService's static fields. EventBus and
 * RxBus subscriptions keep the header and timer label current until onDestroy tears them down.
 */
package com.calrovio.music.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrovio.music.R;
import com.calrovio.music.RxBus;
import com.calrovio.music.StoragePaths;
import com.calrovio.music.base.BaseActivity;
import com.calrovio.music.bean.Music;
import com.calrovio.music.data.FavoriteRepository;
import com.calrovio.music.db.DBManager;
import com.calrovio.music.db.gen.SingerDao;
import com.calrovio.music.event.LoginSuccessEvent;
import com.calrovio.music.event.LogoutEvent;
import com.calrovio.music.event.PlaylistParams;
import com.calrovio.music.event.PlayingMusicEvent;
import com.calrovio.music.event.TimerTickEvent;
import com.calrovio.music.event.ScanCompletedEvent;
import com.calrovio.music.event.UserInfoChangedEvent;
import com.calrovio.music.event.TokenUpdateEvent;
import com.calrovio.music.image.ImageLoader;
import com.calrovio.music.player.MusicPlayer;
import com.calrovio.music.player.MusicPlayerService;
import com.calrovio.music.service.PhoneListenerService;
import com.calrovio.music.ui.DownloadUtilsKt;
import com.calrovio.music.ui.cache.CacheSettingsActivity;
import com.calrovio.music.ui.equalizer.EqualizerActivity;
import com.calrovio.music.ui.map.ShakeActivity;
import com.calrovio.music.ui.music.player.PlayControlFragment;
import com.calrovio.music.ui.music.search.SearchNewActivity;
import com.calrovio.music.ui.my.UserModels.User;
import com.calrovio.music.ui.my.UserModels.UserStore;
import com.calrovio.music.ui.settings.AboutActivity;
import com.calrovio.music.ui.share.ShareActivity;
import com.calrovio.music.ui.skin.SkinCenterActivity;
import com.calrovio.music.ui.visualizer.VisualizerActivity;
import com.calrovio.music.util.TimeFormat;
import com.calrovio.music.util.UpdateChecker;
import com.calrovio.music.util.UserManager;
import com.calrovio.music.util.Logger;
import com.calrovio.music.util.MediaScanner;
import com.calrovio.music.util.SingerSongBookSync;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.navigation.NavigationView;
import com.jaeger.library.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Header views are taken from the navigation header in initHeaderAndMenu, not bound by
     * annotation.
     */
    CircleImageView headerFace;
    public ImageView headerBackground;
    TextView headerName;
    TextView headerNick;
    private View headerView;
    /**
     * Each of these three switches is the action view of a drawer menu item, so a tap on the item
     * or on the switch reaches the same listener.
     */
    private SwitchCompat dataManSwitch;
    private SwitchCompat timerCloseSwitch;
    private SwitchCompat downloadSwitch;

    private MainFragment mainFragment;
    private PlayControlFragment playControlFragment;

    /**
     * Written only by updateUserProfile. It controls whether the Shake screen can be opened from
     * the drawer.
     */
    private boolean loggedIn = false;
    /** The player service stays bound while the main screen lives, so every screen's MusicPlayer calls reach it. */
    private MusicPlayer.ServiceToken playerToken;
    private Disposable timerTextUpdates;

    /**
     * The screen to start once the drawer finishes closing. launchActivity sets it back to null so
     * later closes start nothing.
     */
    Class<?> pendingActivity = null;
    /**
     * Minutes sent in the schedule intent; the timer dialog sets it before each startTimerService
     * call.
     */
    private int timerMinutes = 0;
    /**
     * Minute values for the first five dialog items, matched by position: item 0 ("不开启") is 0,
     * which means off, and item 2 is 30 minutes.
     */
    private int[] timerOptions = {0, 15, 30, 45, 60};
    private boolean flag = false;


    /**
     * Used after login to decide whether the singer list still has to be fetched.
     */
    private SingerDao singerDao = DBManager.getInstance().getDaoSession().getSingerDao();

    /**
     * Time of the last back press that showed the exit toast; it opens the 3000 ms window for a
     * second press.
     */
    private long lastBackPressTime;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupViews() {

        StatusBarUtil.setColorForDrawerLayout(this, mDrawerLayout, Color.parseColor("#5a82e5"), 0);
        initHeaderAndMenu();
        mNavigationView.setNavigationItemSelectedListener(this);
        mNavigationView.setItemIconTintList(null);
        checkLoginState();
        // Runs an update check as soon as the views are set up.
        UpdateChecker.Companion.checkUpdate(true,this);

        startPhoneListener();
        scanMusicLibrary();

    }

    private void startPhoneListener() {
        Intent intent = new Intent(this, PhoneListenerService.class);
        startService(intent);
    }

    @OnClick
    public void onClickExit(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdTime = System.currentTimeMillis();
        // Registering also delivers the latest sticky TokenUpdateEvent and ScanCompletedEvent
        // straight away, if either has been posted.
        EventBus.getDefault().register(this);
        // The token is kept so onDestroy can unbind the same connection.
        playerToken = MusicPlayer.bind(this, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMetaChangedEvent(PlayingMusicEvent event) {
        onMusicChanged(event.getMusic());
    }

    private void onMusicChanged(Music music) {
    }

    private void initHeaderAndMenu() {
        // The drawer layout defines only one header, at index 0.
        headerView = mNavigationView.getHeaderView(0);
        headerBackground = headerView.findViewById(R.id.header_bg);
        headerFace = headerView.findViewById(R.id.header_face);
        headerName = headerView.findViewById(R.id.header_name);
        headerNick = headerView.findViewById(R.id.header_nick);
        dataManSwitch = (SwitchCompat) mNavigationView.getMenu().findItem(R.id.nav_menu_dataman).getActionView();
        timerCloseSwitch = (SwitchCompat) mNavigationView.getMenu().findItem(R.id.nav_menu_timer_close).getActionView();
        downloadSwitch = (SwitchCompat) mNavigationView.getMenu().findItem(R.id.nav_menu_download).getActionView();

        // These switch states are restored before setListeners attaches its listeners, so
        // restoring them neither writes the preferences back nor opens the timer dialog.
        boolean dataman = SPUtils.getInstance("settings").getBoolean("dataman", false);
        dataManSwitch.setChecked(dataman);
        boolean download = SPUtils.getInstance("settings").getBoolean("download", false);
        downloadSwitch.setChecked(download);
        // The timer switch follows the static scheduleEnabled flag, the same flag setTimerEnabled
        // writes.
        setTimerEnabled(MusicPlayerService.scheduleEnabled);

        // Every TimerTickEvent rewrites the timer label from MusicPlayerService.scheduleRemaining.
        timerTextUpdates = RxBus.getInstance().observeEvent(TimerTickEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateTimerText);
    }

    private void updateTimerText(TimerTickEvent event) {
        if (timerCloseSwitch != null) {
            // The label is read from the service's static scheduleRemaining; the event only
            // signals that it is time to redraw.
            timerCloseSwitch.setText(TimeFormat.instance.formatDuration(MusicPlayerService.scheduleRemaining));
        }
    }


    @Override
    protected void initData() {
        String action = getIntent().getAction();
        if (action != null) {
            // The "notification" action is matched but needs no extra handling; every action goes
            // on to the same setup below.
            switch (action) {
                case "notification":
                    break;
            }
        }

        onMusicChanged(MusicPlayer.getCurrentMusic());
        // Both fragment tasks run at once, on this thread, before the header is filled in.
        mainFragmentTask.run();
        controlsFragmentTask.run();
        initUserHeader();
    }

    @Override
    protected void afterViews() {

    }

    @Override
    protected void setListeners() {
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Starting the screen waits for the drawer to close. An item that sets no class,
                // such as Shake while logged out, only closes the drawer.
                if (pendingActivity != null) {
                    launchActivity(pendingActivity);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The flag is stored under "dataman" in "settings", the key initHeaderAndMenu reads back.
        dataManSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                com.orhanobut.logger.Logger.d("onCheckedChanged: 流量提醒---打开");
                SPUtils.getInstance("settings").put("dataman", true);
            } else {
                com.orhanobut.logger.Logger.d("onCheckedChanged: 流量提醒---关闭");
                SPUtils.getInstance("settings").put("dataman", false);
            }
        });

        // Checking the switch does not start a timer on its own; the dialog decides. Unchecking
        // clears the label and the static flag, and sends no schedule intent from here.
        timerCloseSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                com.orhanobut.logger.Logger.d("listener: 定时关闭---打开");
                showTimerDialog();
            } else {
                com.orhanobut.logger.Logger.d("listener: 定时关闭---关闭");
                timerCloseSwitch.setText("");
                setTimerEnabled(false);
            }
        });

        // The flag is stored under "download" in "settings", the key initHeaderAndMenu reads back.
        downloadSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                SPUtils.getInstance("settings").put("download", true);
                com.orhanobut.logger.Logger.d("listener: 边听边存---打开");
            } else {
                SPUtils.getInstance("settings").put("download", false);
                com.orhanobut.logger.Logger.d("listener: 边听边存---关闭");
            }
        });
    }

    private long createdTime = -1;
    /**
     * Picks the item to preselect in the dialog from the service's current minutes. For example,
     * 45 gives index 3. A custom value such as 20 matches no option and gives 0, "不开启".
     */
    private int findTimerOptionIndex() {
        for (int i = 0; i < timerOptions.length; i++) {
            if (MusicPlayerService.scheduleMinutes == timerOptions[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Writes the static flag and the switch together. A switch calls its listener only when its
     * state changes, so calling this with the state the switch already has does not reopen the
     * dialog.
     */
    private void setTimerEnabled(boolean enabled) {
        MusicPlayerService.scheduleEnabled = enabled;
        timerCloseSwitch.setChecked(enabled);
    }

    private void showTimerDialog() {
        new MaterialDialog.Builder(this)
                .title("定时关闭")
                .items(new CharSequence[]{"不开启",
                        "15分钟",
                        "30分钟",
                        "45分钟",
                        "60分钟",
                        "自定义"})
                .itemsCallbackSingleChoice(findTimerOptionIndex(), (dialog, itemView, which, text) -> {
                    // "不开启" turns the timer off and still sends the schedule intent, with 0
                    // minutes.
                    if (which == 0) {
                        setTimerEnabled(false);
                        timerMinutes = timerOptions[which];
                        startTimerService();
                    } else if (which == 5) {
                        // 自定义
                        dialog.cancel();
                        new MaterialDialog.Builder(this)
                                .title("自定义时间")
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .input("分钟（不能大于24小时）", "", (dialog1, inputCharSequence) -> {
                                    Logger.logDebug("debug", "输入的是：" + inputCharSequence);
                                })
                                .inputRange(1, 3)
                                .onPositive((d, i) -> {
                                    if (d.getInputEditText().length() > 4) {
                                        d.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                                    } else {
                                        d.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                        // The typed digits become the minute count; for example
                                        // "90" sends a 90-minute schedule.
                                        timerMinutes = Integer.parseInt(d.getInputEditText().getText().toString());
                                        setTimerEnabled(true);
                                        startTimerService();
                                    }
                                })
                                .show();
                    } else {
                        // A preset item takes its minutes by position; for example which = 2 gives
                        // timerOptions[2] = 30.
                        timerMinutes = timerOptions[which];
                        setTimerEnabled(true);
                        startTimerService();
                    }

                    return false;
                })
                .build()
                .show();
    }

    /**
     * The action string and the "time" extra in minutes are what MusicPlayerService receives.
     */
    private void startTimerService() {
        Intent intent = new Intent(MainActivity.this, MusicPlayerService.class);
        intent.setAction("com.cyl.music_lake.schedule");
        intent.putExtra("time", timerMinutes);
        startService(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_menu_skin:
                pendingActivity = SkinCenterActivity.class;
                mDrawerLayout.closeDrawers();
                break;
            case R.id.nav_menu_shake:
                // Shake needs a logged-in user; otherwise pendingActivity stays unset and the
                // drawer just closes.
                item.setChecked(true);
                if (loggedIn) {
                    pendingActivity = ShakeActivity.class;
                }
                mDrawerLayout.closeDrawers();
                break;
            case R.id.nav_menu_dataman:
                // Flipping the switch here fires its change listener, so a tap on the menu row
                // acts like a tap on the switch itself.
                if (dataManSwitch.isChecked()) {
                    dataManSwitch.setChecked(false);
                } else {
                    dataManSwitch.setChecked(true);
                }
                break;
            case R.id.nav_menu_timer_close:
                if (timerCloseSwitch.isChecked()) {
                    timerCloseSwitch.setChecked(false);
                } else {
                    timerCloseSwitch.setChecked(true);
                }
                break;
            case R.id.nav_menu_download:
                if (downloadSwitch.isChecked()) {
                    downloadSwitch.setChecked(false);
                } else {
                    downloadSwitch.setChecked(true);
                }
                break;
            case R.id.nav_menu_equalizer:
                pendingActivity = EqualizerActivity.class;
                mDrawerLayout.closeDrawers();
                break;
            case R.id.nav_menu_visualizer:
                pendingActivity = VisualizerActivity.class;
                mDrawerLayout.closeDrawers();
                break;
            case R.id.nav_menu_share:
                pendingActivity = ShareActivity.class;
                mDrawerLayout.closeDrawers();
                break;
            case R.id.nav_menu_setting:
                pendingActivity = CacheSettingsActivity.class;
                mDrawerLayout.closeDrawers();
                break;
            case R.id.nav_menu_about:
                pendingActivity = AboutActivity.class;
                mDrawerLayout.closeDrawers();
                break;
            default:
                break;
        }
        // Returning false keeps NavigationView from showing the tapped item as the selected one.
        return false;
    }

    private void launchActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        // Cleared so the next drawer close does not start the same screen again.
        pendingActivity = null;
    }

    private void addMainFragment() {
        mainFragment = MainFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mainFragment)
                .commitAllowingStateLoss();
    }

    private void addPlayControlFragment() {
        playControlFragment = PlayControlFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.controls_container, playControlFragment)
                .commit();
    }

    private Runnable mainFragmentTask = () -> addMainFragment();
    private Runnable controlsFragmentTask = () -> addPlayControlFragment();

    @Override
    public void onBackPressed() {
        // When the fragment back stack is empty, two presses less than 3000 ms apart send the user
        // to the home screen instead of finishing the activity. For example, presses at t and
        // t+2000 go home; a press at t+4000 shows the toast again and restarts the window.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime < 3000) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
            } else {
                lastBackPressTime = System.currentTimeMillis();
                Toasty.warning(this, "再按一次返回桌面", 0, true).show();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_search) {
            startActivity(new Intent(this, SearchNewActivity.class));
        } else if (i == android.R.id.home) {
            // The home button opens the drawer only while MainFragment fills the container;
            // otherwise it acts as back.
            if (isMainFragmentShown()) {
                mDrawerLayout.openDrawer(Gravity.START);
            } else {
                super.onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isMainFragmentShown() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof MainFragment;
    }

    /**
     * Both branches load the same avatar and differ only in the header text. loggedIn is still
     * updated when item is null, which falls into the logged-out text.
     */
    private void updateUserProfile(Boolean isLoggedIn, User item) {
        loggedIn = isLoggedIn;
        if (loggedIn && item != null) {
            ImageLoader.with(this)
                    .load(UserManager.getInstance().getAvatar2())
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(headerFace);
            headerName.setText(item.getNickname());
            headerNick.setText(getResources().getString(R.string.app_name));
        } else {
            ImageLoader.with(this)
                    .load(UserManager.getInstance().getAvatar2())
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(headerFace);
            headerName.setText(getResources().getString(R.string.app_name));
            headerNick.setText(getResources().getString(R.string.login_hint));
        }
    }

    @Subscribe
    public void updateUserInfo(UserInfoChangedEvent event) {
        updateUserProfile(event.isLoggedIn(), event.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(LoginSuccessEvent event) {
        // Setting tokenEnable makes initUserHeader show the user's header on the next launch.
        SPUtils.getInstance("settings").put("tokenEnable", true);
        refreshUserHeader();
        // The singer list is fetched only while the local singer table is empty.
        if (singerDao.count() <= 0) {
            SingerSongBookSync.getInstance().fetchSingerList();
        } else {
            com.orhanobut.logger.Logger.d("onUpdateUserInfo: 已有歌手数据");
        }

    }

    /**
     * Sticky, so a token update posted before this activity registered is still applied on
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateToken(TokenUpdateEvent event) {
        refreshUserHeader();
    }

    private void refreshUserHeader() {
        ImageLoader.with(this)
                .load(UserManager.getInstance().getAvatar2())
                .placeholder(R.drawable.ic_default_avatar)
                .into(headerFace);
        headerName.setText(UserManager.getInstance().getNickname2());
    }

    private void initUserHeader() {
        // tokenEnable is set by onUpdateUserInfo after a successful login.
        boolean tokenEnable = SPUtils.getInstance("settings").getBoolean("tokenEnable", false);
        if (tokenEnable) {
            refreshUserHeader();
        } else {
            ImageLoader.with(this)
                    .load(UserManager.getInstance().getAvatar2())
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(headerFace);
            headerName.setText("示例播放器");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        ImageLoader.with(this)
                .load(UserManager.getInstance().getAvatar2())
                .placeholder(R.drawable.ic_default_avatar)
                .into(headerFace);
        headerName.setText("示例播放器");

    }

    @Subscribe
    public void updatePlaylist(PlaylistParams params) {
        // Acts only on the "love" playlist. The heart icon follows the current track's love flag,
        // and it stays as it is when nothing is playing.
        if (!params.getName().equals("queue") && params.getName().equals("love")) {
            Music music = MusicPlayer.getCurrentMusic();
            if (music != null && music.isLove()) {
                playControlFragment.mIvLove.setImageResource(R.drawable.item_favorite_love);
            } else if (music != null && !music.isLove()) {
                playControlFragment.mIvLove.setImageResource(R.drawable.item_favorite);
            }
        }
    }

    private void checkLoginState() {
        // Logged in without cached user info, it is loaded. Logged in with cached info,
        // the header updates at once. Logged out, nothing happens here.
        if (UserStore.isLogin() && !UserStore.hasUserInfo()) {
            // Logged in without cached user info, so the info is loaded instead of being shown
            // from the cache.
            DownloadUtilsKt.loadUserInfo();
        } else if (UserStore.isLogin()) {
            // Called directly rather than posted, so the header updates at once.
            updateUserInfo(new UserInfoChangedEvent(true, UserStore.getUserInfo()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MusicPlayer.unbind(playerToken);
        // Stops timer-label updates from reaching this activity after it is destroyed.
        timerTextUpdates.dispose();
    }


    private void scanMusicLibrary() {
        MediaScanner mediaScanner = MediaScanner.getInstance(this);
        // Only the download folder is scanned; the result comes back as ScanCompletedEvent.
        mediaScanner.scan(new File(StoragePaths.DOWNLOAD));
    }

    /**
     * Sticky with the BACKGROUND thread mode, so a scan that ended before registration still
     * refreshes favorites, away from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onScanComplete(ScanCompletedEvent event) {
        FavoriteRepository.instance.refresh(this);
        com.orhanobut.logger.Logger.d("扫描媒体库完成");

    }

    @Override
    public void setTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so the flag is added to the window
        // attributes only on those versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }
    }
}
