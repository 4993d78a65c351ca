/*
 * Live view player for a camera device. initPlayer finds the Device from the uuid and bssid
 * extras, then picks the TCP or live URL and the player type; initPlayerView builds the overlay
 * controls that match device.devApiType. onCreate registers this activity for several deviceHub
 * and cacheManager message codes. onMessage moves those messages to the UI thread through
 * runnables, and handleMessage drives the loading overlay from buffering messages. A 25-second
 * wait timer runs while loading is shown. onResume starts playback only when Wi-Fi matches the
 * device, and finish sets exiting before releasing every registration.
 */
package com.bririrex.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.DeviceListener;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.uuid.manager.UuidManager;
import com.bririrex.app.sdk.bz.wifi.WifiMonitor;
import com.bririrex.app.sdk.wifi.WifiHandler;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.utils.CountdownTimer;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.ui.player.FlingControl;
import com.bririrex.app.ui.player.MediaCtrl;
import com.bririrex.app.ui.player.MediaCtrlLineLayouter;
import com.bririrex.app.ui.player.PlayerFactory;
import com.bririrex.app.ui.player.PlayerState;
import com.bririrex.app.ui.third.nvt.NvtMediaCtrl;

import java.text.MessageFormat;

/**
 * 图传播放页面
 */
public class LivePlayerActivity extends AbsPlayerActivity implements MsgListener {
    public Device device;
    /**
     * When true, playUrl is device.tcpUrl and the player is created with type 4 instead of 1.
     */
    boolean useTcp = false;// 是否使用tcp方式播放
    boolean resumePlaying = false;
    Object resumeLock = new Object();
    private WifiMonitor deviceListener;
    private DeviceListener deviceCallback;
    private CountdownTimer waitTimer;
    LoadingIndicator loadingIndicator = new LoadingIndicator(this);

    /**
     * Starting restarts the wait timer with the overlay; stopping hides the overlay and cancels
     * the timer.
     */
    private void setLoadingState(boolean start, String hint) {
        if (start) {
            startWaitTimer();
            loadingText.setText(hint);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingText.setText(hint);
            loadingView.setVisibility(View.GONE);
            stopWaitTimer();
        }
    }

    private void startWaitTimer() {
        // Cancelling first leaves at most one timer, so each start restarts the 25000 ms timeout
        // run by LivePlayerTimeoutTask.
        stopWaitTimer();
        waitTimer = new CountdownTimer("wait_show_timer");
        waitTimer.schedule(new LivePlayerTimeoutTask(this), 25000L);
    }

    @Override
    public void onStatusChanged(int playerState) {
        super.onStatusChanged(playerState);
        // With devApiType 0 any status change finishes the activity; other devices finish only on
        // a non-zero state.
        if (device.devApiType == 0) {
            finish();
        } else if (playerState != 0) {
            finish();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Once finish has set exiting, queued messages are dropped so they do not touch views
        // being torn down.
        if (exiting)
            return;
        switch (msg.what) {
        case 259:
            // Buffering messages count only for playerType 2. With "cache_value" 40 and the
            // overlay hidden, the overlay shows the buffering text for 40 and starts the timer.
            // With 100 and the overlay visible, message 515 hides it 500 ms later. A null obj
            // shows the generic buffering text.
            if (((MediaCtrl) mediaCtrl).playerType == 2) {
                if (msg.obj != null) {
                    int value = ((Bundle) msg.obj).getInt("cache_value");
                    String cacheInfo = MessageFormat.format(getString(R.string.play_buffering_num), value);
                    loadingText.setText(cacheInfo);
                    if (value >= 100) {
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            uiHandler.sendEmptyMessageDelayed(515, 500);
                        }
                    } else {
                        if (loadingView.getVisibility() != View.VISIBLE) {
                            setLoadingState(true, cacheInfo);
                        }
                    }
                } else {
                    setLoadingState(true, getString(R.string.play_buffering));
                }
                buffering = true;
            }
            break;
        case 10:
            // Hides the overlay at once and stops the wait timer.
            setLoadingState(false, "");
            break;
        case 515:
            // Hides only if still visible, because a later 259 below 100 may already have reopened
            // it.
            if (loadingView.getVisibility() == View.VISIBLE) {
                setLoadingState(false, "");
            }
            buffering = false;
            break;
        }
    }

    public void setStreamActive(boolean showAreaLine) {
        ((MediaCtrl) mediaCtrl).setAreaLineVisible(showAreaLine);
    }

    @Override
    protected boolean isHideSupported() {
        return this.device.devType == 1;
    }

    /**
     * Called for the codes registered in onCreate; 198145 comes from cacheManager and the rest
     * from deviceHub. Work is posted to the UI thread and false is always returned.
     */
    @Override
    public boolean onMessage(int what, Object arg1) {
        switch (what) {
        case 198145:
            this.runOnUiThread(new LivePlayerMessageRunnable(this, arg1));
            break;
        case 262145:
        case 262148:
            this.uiHandler.post(new LivePlayerFinishRunnable(this));
            break;
        case 264449:
            this.runOnUiThread(new LivePlayerStateRunnable(this, arg1));
            break;
        case 264452:
            this.runOnUiThread(new LivePlayerProgressRunnable(this));
            break;
        case 264961:
            // This code is acted on only in uuid mode.
            if (SdkConfig.uuidMode)
                this.runOnUiThread(new LivePlayerResultRunnable(this, arg1));
            break;
        }
        return false;
    }

    @Override
    protected void initPlayerView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mediaLayout = (LinearLayout) this.findViewById(R.id.mediaLayout);
        mediaLayout.removeAllViews();
        if (device.devApiType == 0) {
            mediaLayout.addView(inflater.inflate(R.layout.player_frag_live_osd, null));
            mediaCtrl = new FlingControl(this, player, mediaLayout);
        } else {
            mediaLayout.addView(inflater.inflate(R.layout.nvt_player_frag_live_osd, null));
            mediaCtrl = new NvtMediaCtrl(this, player, mediaLayout);
        }
        ((MediaCtrl) mediaCtrl).setDevice(device);
        mediaCtrl.refresh();
        ((MediaCtrlLineLayouter) mediaLayout).setMediaCtrl((MediaCtrl) mediaCtrl);
        loadingView.setVisibility(View.VISIBLE);// 进入设置正在打开状态
    }

    @Override
    protected void initPlayer() {
        String uuid = getIntent().getStringExtra("extra_uuid");
        String bssid = getIntent().getStringExtra("extra_bssid");
        Logger.d("LivePlayerActivity", "device uuid : " + uuid + ",bssid:" + bssid);
        if (SdkConfig.uuidMode) {
            device = SdkCore.getInstance().deviceHub.findDeviceByUuid(uuid);
        } else {
            device = SdkCore.getInstance().deviceHub.findDevice(uuid, bssid);
        }
        if (device == null) {
            this.finish();
            return;
        }
        if (device.devApiType == 1) {
            // devApiType 1 devices get playback turned off in the play options.
            playOptions.playbackEnabled = false;
        }
        useTcp = device.isUseTcp();
        Logger.d("LivePlayerActivity", "---device version :" + device.version + ",dev api type:" + device.devApiType
                + "isUseTcp:" + useTcp);
        if (useTcp) {
            playUrl = device.tcpUrl;
        } else {
            playUrl = device.getLivePlayUrl();
        }
        player = PlayerFactory.create(surfaceView, this, useTcp ? 4 : 1);
        player.init();
        player.setLooping(false);
    }

    @Override
    public void finish() {
        // exiting is set before releasing so handleMessage, onPause and onResume skip their work
        // during teardown.
        exiting = true;
        releaseResources();
        super.finish();
    }

    @Override
    public void releaseResources() {
        // Undoes the registrations made in onCreate. The Wi-Fi listener is removed in onPause
        // instead.
        super.releaseResources();
        stopWaitTimer();
        SdkCore.getInstance().deviceHub.unregister(this);
        SdkCore.getInstance().deviceHub.removeListener(deviceCallback);
        SdkCore.getInstance().cacheManager.unregister(198145, this);
    }

    public void stopWaitTimer() {
        Logger.d("LivePlayerActivity", "stop wait Timer.");
        // The null check lets this run repeatedly from setLoadingState, startWaitTimer, onPause
        // and releaseResources.
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (device == null) {
            return;
        }
        player.setLoadingView(loadingView);
        SdkCore.getInstance().deviceHub.register(262145, this);
        SdkCore.getInstance().deviceHub.register(262148, this);
        SdkCore.getInstance().deviceHub.register(264449, this);
        SdkCore.getInstance().deviceHub.register(264452, this);
        SdkCore.getInstance().deviceHub.register(264961, this);
        SdkCore.getInstance().cacheManager.register(198145, this);
        setStreamActive(device.capacity.showAreaLine);

        deviceCallback = new DeviceStateListener(this);
        SdkCore.getInstance().deviceHub.addListener(deviceCallback);
        // 设置wifi连接监听
        deviceListener = new ConnectionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the loading overlay visible, so the next onResume sees it visible and restarts
        // the wait timer.
        if (!exiting) {
            player.pause();
            stopWaitTimer();
            loadingText.setText(getString(R.string.comm_loading));
            loadingView.setVisibility(View.VISIBLE);
        }
        SdkCore.getInstance().connectManager.removeListener(deviceListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!exiting) {
            WifiHandler wifiHandler = SdkCore.getInstance().connectManager.wifiHandler;
            // uuid mode matches the connected Wi-Fi by SSID, other modes by BSSID.
            boolean match = (SdkConfig.uuidMode ? wifiHandler.isSsidConnected(device.ssid) : wifiHandler
                    .isBssidConnected(device.bssid));
            Logger.d("LivePlayerActivity", "dev.bssid:" + device.bssid + ",isConnectedByBSSID(dev.bssid):"
                    + match + ",play status:"
                    + (player.state == PlayerState.PLAYER_IDLE || player.state == PlayerState.PLAYER_END));
            // A new start happens only from the idle or ended state; a paused player is resumed
            // instead.
            if (match && (player.state == PlayerState.PLAYER_IDLE || player.state == PlayerState.PLAYER_END)) {
                // The flag is checked and set under resumeLock, so overlapping resumes submit at
                // most one LivePlayerStartTask while the flag stays set.
                synchronized (resumeLock) {
                    if (resumePlaying) {
                        Logger.d("LivePlayerActivity", "isResumePlaying:" + resumePlaying);
                        return;
                    } else
                        resumePlaying = true;
                    FileSizeFormatter.execute(new LivePlayerStartTask(this));
                }
            } else if (player.state == PlayerState.PLAYER_PAUSE) {
                player.resume();
            }
            SdkCore.getInstance().connectManager.addListener(deviceListener);
            if (loadingView.getVisibility() == View.VISIBLE) {
                startWaitTimer();
            }
            // Status 3 shows OK, any other non-zero status shows FAILED, and 0 shows no hint.
            if (SdkConfig.uuidMode && UuidManager.getInstance().status != 0) {
                ((MediaCtrl) mediaCtrl).showHint(true, String.format(
                        getString(R.string.uuid_test_rst),
                        UuidManager.getInstance().status != 3 ? "FAILED" : "OK"));
            }
        }
    }
}
