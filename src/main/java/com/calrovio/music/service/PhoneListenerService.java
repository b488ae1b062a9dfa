/*
 * Runs as a started, unbound service that pauses and resumes playback around phone calls, and
 * reacts to headphone unplugging and screen-off. onCreate registers a call-state listener and two
 * broadcast receivers, and onDestroy unregisters all three. pausedByCall links the call states, so
 * a finished call resumes playback only if a call paused it.
 */
package com.calrovio.music.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.calrovio.music.RouteNavigator;
import com.calrovio.music.player.MusicPlayer;
import com.calrovio.music.player.MusicPlayerService;
import com.logging.util.LogUtils;

public class PhoneListenerService extends Service {

    private TelephonyManager telephonyManager;
    private PhoneCallListener phoneListener;
    /**
     * Set when a ringing or answered call pauses music that was playing, and cleared when the call
     * ends. Music the user had paused before the call therefore stays paused.
     */
    private boolean pausedByCall = false;

    @Override
    public void onCreate() {
        telephonyManager = (TelephonyManager) getSystemService(
                Service.TELEPHONY_SERVICE);
        phoneListener = new PhoneCallListener();
        // Only call state changes are delivered; the same listener is removed with LISTEN_NONE in
        // onDestroy.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        // 添加打电话的广播
        IntentFilter filterPhone = new IntentFilter(
                Intent.ACTION_NEW_OUTGOING_CALL);
        // This receiver only logs the outgoing call's result data; pausing for that call happens
        // through the listener's OFFHOOK state.
        registerReceiver(callReceiver, filterPhone);

        // 添加耳机拔出和锁屏广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(noisyReceiver, filter);

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // 停止监听通话状态
        if (telephonyManager != null && phoneListener != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }

        // 注销打电话的广播
        if (callReceiver != null) {
            unregisterReceiver(callReceiver);
        }
        // 注销耳机拔出和锁屏广播
        if (noisyReceiver != null) {
            unregisterReceiver(noisyReceiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 打电话时候电话状态接听的广播
    private BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.log("onReceive: outPhone:" + getResultData());
        }
    };

    class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.log("onCallStateChanged: 挂断：");
                    // Example: while playing, RINGING pauses and sets the flag, OFFHOOK finds
                    // nothing playing and leaves it, and IDLE clears the flag and resumes. If
                    // music was already paused at RINGING, the flag stays false and IDLE does
                    // nothing.
                    if (pausedByCall) {
                        pausedByCall = false;
                        MusicPlayer.resume();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.log("onCallStateChanged: 响铃：" + incomingNumber);
                    if (MusicPlayer.isPlaying()) {
                        LogUtils.log("onCallStateChanged: 正在播放---CALL_STATE_RINGING");
                        pausedByCall = true;
                        MusicPlayer.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.log("onCallStateChanged: 接听");
                    // Checked again here because a call can reach OFFHOOK without ringing, as when
                    // dialing out.
                    if (MusicPlayer.isPlaying()) {
                        LogUtils.log("onCallStateChanged: 正在播放---CALL_STATE_OFFHOOK");
                        pausedByCall = true;
                        MusicPlayer.pause();
                    }
                    break;
            }
        }
    }

    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.log("onReceive: action=" + action);
            // Unplugging pauses through MusicPlayerService.getInstance() rather than the bound
            // proxy, and it leaves pausedByCall unset, so a call ending later does not resume
            // playback.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                LogUtils.log("onReceive: 耳机拔出");
                //耳机拔出
                if (MusicPlayerService.getInstance().isPlaying()) {
                    MusicPlayerService.getInstance().pause();
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                // Screen-off opens the lock screen only while music is playing.
                if (MusicPlayer.isPlaying()) {
                    RouteNavigator.navigateToLockScreen();
                }
            }
        }
    };
}
