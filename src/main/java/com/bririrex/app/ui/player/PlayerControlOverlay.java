/*
 * Drives a player's on-screen controls: attachView binds the views, clicks and bar drags become
 * player, volume and brightness changes, and the play button and a battery and clock strip follow
 * the player. Timed work goes through handler, an OverlayHandler: showInfo queues the info-text
 * hide, scheduleRefresh queues refresh ticks, and each tick counts toward auto-hide until a click,
 * drag or onShowing resets refreshCount. The seek listeners and OverlayHandler read and write
 * package-private fields here, such as refreshCount, seeking and lastBrightness. Subclasses supply
 * onPlayerReady, called last in attachView, and handleExtraMessage, which receives every handler
 * message.
 */
package com.bririrex.app.ui.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.p2p.P2pManager;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.MessageHandler;
import com.bririrex.app.ui.widget.VerticalSeekBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.videolan.libvlc.EventHandler;

public abstract class PlayerControlOverlay extends BaseMediaControls implements View.OnClickListener {
    protected SeekBar progressBar;
    protected ImageView playButton;
    /**
     * Counts refresh ticks since the last user interaction; OverlayHandler hides the overlay once
     * it exceeds maxRefreshCount.
     */
    protected int refreshCount = 0;
    private RelativeLayout brightnessPanel;
    private ImageView brightnessButton;
    TextView infoText;
    private View closeButton;
    public ImageView fullscreenButton;
    private ImageView volumeIcon;
    private SeekBar volumeBar;
    private VerticalSeekBar brightnessBar;
    private RelativeLayout volumePanel;
    private View statusBar;
    private TextView batteryText;
    private TextView clockText;
    private ImageView batteryIcon;
    private ImageView chargingIcon;
    protected ImageView extraIcon;
    /**
     * Last applied brightness percent; while it holds -1, which no clamped value equals,
     * setBrightness always writes the setting.
     */
    int lastBrightness = -1;

    /**
     * True while the progress thumb is held; scheduleRefresh queues nothing during that time.
     */
    protected boolean seeking = false;
    protected TextView seekTimeText;// 拖动进度显示
    protected String fileName = "";
    public String currentPath;
    protected TextView fileNameText;// 文件名显示
    public boolean paused = false;
    long seekPosition = 0;

    public int playbackIndex = -1;
    private final int modeIdle = 0;
    protected final int modeVolume = 1;
    protected final int modeBrightness = 2;
    /**
     * modeProgress (3), hideTextMsg (4) and showTextMsg (5) are used as message codes and match
     * the refresh, hide-text and show-text cases in OverlayHandler.
     */
    protected final int modeProgress = 3;
    private final int hideTextMsg = 4;
    private final int showTextMsg = 5;
    /**
     * With refreshDelayMs at 500, this limit means roughly 7 s of idle ticks before auto-hide.
     */
    protected final int maxRefreshCount = 13;
    protected int refreshDelayMs = 500;

    public MessageHandler handler = new OverlayHandler(this, this);

    private void bindSeekListeners() {
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }

    protected abstract void onPlayerReady();

    protected abstract void handleExtraMessage(Message msg);

    public PlayerControlOverlay(Activity activity, AbsMediaPlayer player, View view) {
        super(activity, player, view);
    }

    @Override protected void attachView(View view) {
        // infoText and fileNameText are looked up first because setFileName below writes to
        // fileNameText.
        infoText = (TextView) rootView.findViewById(R.id.info_text);
        fileNameText = (TextView) rootView.findViewById(R.id.controller_file_name);
        // The launching intent's data string, if present, supplies the initial file name.
        String urlStr = activity.getIntent().getDataString();
        if (!StringUtils.isEmpty(urlStr)) setFileName(urlStr);

        closeButton = rootView.findViewById(R.id.video_close_button);
        closeButton.setOnClickListener(this);
        fullscreenButton = (ImageView) rootView.findViewById(R.id.full_screen_button);
        fullscreenButton.setOnClickListener(this);
        progressBar = (SeekBar) rootView.findViewById(R.id.progress_bar);
        playButton = (ImageView) rootView.findViewById(R.id.play_button);
        playButton.setOnClickListener(this);
        volumeIcon = (ImageView) rootView.findViewById(R.id.volume_icon);
        volumeIcon.setOnClickListener(this);
        brightnessButton = (ImageView) rootView.findViewById(R.id.brightness_button);
        brightnessButton.setOnClickListener(this);
        volumeBar = (SeekBar) rootView.findViewById(R.id.player_seekbar_volume);
        volumePanel = (RelativeLayout) rootView.findViewById(R.id.player_volume_layout);
        // Both bars work in percent, 0 to 100, matching getVolumePercent, getBrightness, setVolume
        // and setBrightness.
        volumeBar.setMax(100);
        volumeBar.setProgress(getVolumePercent());
        if (volumeBar.getProgress() == 0) {
            volumeIcon.setImageResource(R.drawable.player_volume);
        } else {
            volumeIcon.setImageResource(R.drawable.player_volume);
        }
        brightnessBar = (VerticalSeekBar) rootView.findViewById(R.id.player_seekbar_brightness);
        brightnessPanel = (RelativeLayout) rootView.findViewById(R.id.player_brightness_layout);
        brightnessBar.setMax(100);
        brightnessBar.setEnabled(true);
        brightnessBar.setProgress(getBrightness());

        statusBar = (View) rootView.findViewById(R.id.player_status_bar);
        chargingIcon = (ImageView) rootView.findViewById(R.id.player_charging_icon);
        batteryIcon = (ImageView) rootView.findViewById(R.id.player_battery_icon);
        batteryText = (TextView) rootView.findViewById(R.id.player_battery_text);
        clockText = (TextView) rootView.findViewById(R.id.player_clock);

        // Listeners are bound after the bars get their initial progress, so those setProgress
        // calls do not write volume or brightness back.
        bindSeekListeners();
        onPlayerReady();
    }

    /**
     * Formats time as milliseconds with the sign dropped; for example 125000 gives sec 5, min 2
     * and the text 02:05.
     */
    protected void showTime(TextView tv, long time, int seconds) {
        time = Math.abs(time);
        int sec = (int) ((time / 1000L) % 60);
        int min = (int) (((time / 1000L) / 60) % 60);
        long hour = ((time / 1000L) / 60) / 60;
        tv.setText(String.format("%02d:%02d", new Object[] {Integer.valueOf(min), Integer.valueOf(sec)}));
    }

    /**
     * PLAYER_PREPARED and PLAYER_PLAYING show the pause image, the other listed states show play,
     * and any unlisted state leaves the button untouched; each branch re-enables it, undoing the
     * disable in onClick.
     */
    protected void updatePlayButton(PlayerState state) {
        if (state == PlayerState.PLAYER_IDLE) {
            playButton.setEnabled(true);
            playButton.setImageResource(R.drawable.play);
        } else if (state == PlayerState.PLAYER_PREPARED) {
            playButton.setEnabled(true);
            playButton.setImageResource(R.drawable.pause);
        } else if (state == PlayerState.PLAYER_PLAYING) {
            playButton.setEnabled(true);
            playButton.setImageResource(R.drawable.pause);
        } else if (state == PlayerState.PLAYER_PAUSE) {
            playButton.setEnabled(true);
            playButton.setImageResource(R.drawable.play);
        } else if (state == PlayerState.PLAYER_END) {
            playButton.setEnabled(true);
            playButton.setImageResource(R.drawable.play);
        } else if (state == PlayerState.PLAYER_ERR) {
            playButton.setEnabled(true);
            playButton.setImageResource(R.drawable.play);
        }
    }

    // 获取文件名
    public void setFileName(String path) {
        // null clears the name and a path without '/' keeps the previous name; for a/b/clip.mp4
        // the name becomes clip.mp4.
        if (path == null) {
            fileName = "";
        } else {
            int ix = path.lastIndexOf('/');
            if (ix != -1) {
                fileName = path.substring(ix + 1);
            }
        }
        fileNameText.setText(fileName);
    }

    public void playFile(String path, int mode) {
        // currentPath is kept so the play button can reopen it from a non-playing, non-paused
        // state.
        currentPath = path;
        // On a PlayerException the player is started and the same call is retried once; a second
        // failure is only logged.
        try {
            player.getIntOption(path, mode);
        } catch (PlayerException e) {
            Logger.log("VMediaController", e);
            player.start();
            try {
                player.getIntOption(path, mode);
            } catch (PlayerException e1) {
                Logger.log("VMediaController", e1);
            }
        }
    }

    // 注册handler
    public void registerHandler(EventHandler eventHandler) {
        eventHandler.addHandler(handler);
    }

    // 定时刷新
    protected void scheduleRefresh(boolean isPlaying) {
        // Queues one refresh tick after refreshDelayMs, only while playing and not dragging; each
        // tick in OverlayHandler then queues the next.
        if (!seeking) {
            if (isPlaying) {
                handler.sendEmptyMessageDelayed(modeProgress, refreshDelayMs);
            }
        }
    }

    protected void onPrepareUi() {

    }

    public void setVolume(int percent) {
        // Clamps to 0–100, then scales to the music stream range: with a maximum of 15, 50 percent
        // sets level 7 (15*50/100).
        int value = percent > 100 ? 100 : percent;
        if (value < 0) {
            value = 0;
        }
        if (value == 0) {
            volumeIcon.setImageResource(R.drawable.player_volume);
        } else {
            volumeIcon.setImageResource(R.drawable.player_volume);
        }
        // 系统音量
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max * value / 100, 0);
        showInfo(activity.getString(R.string.volume) + value);
        volumeBar.setProgress(value);
    }

    public void unregisterHandler(EventHandler eventHandler) {
        eventHandler.removeHandler(handler);
    }

    @Override public void onVisibilityChange(boolean visible) {

    }

    public void setBrightness(int percent) {
        // The clamped percent goes to the system setting as 0–255 and to this window as 0–1, so 50
        // becomes 127 and 0.5.
        int value = percent > 100 ? 100 : percent;
        if (value < 0) {
            value = 0;
        }
        // An unchanged value only redisplays the info text and writes nothing.
        if (value == lastBrightness) {
            showInfo(activity.getString(R.string.brightness) + value);
        } else {
            // 系统亮度
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value * 255 / 100);

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            float f = value / 100f;
            // At 0 the window override stays as it was, while the system setting still drops to 0.
            if (f > 0 && f <= 1f) {
                lp.screenBrightness = f;// 调节亮度
            }
            activity.getWindow().setAttributes(lp);

            showInfo(activity.getString(R.string.brightness) + value);
        }
    }

    /**
     * Each call posts showTextMsg, which schedules hideTextMsg 3 s later.
     */
    protected void showInfo(String text) {
        infoText.setText(text);
        infoText.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(showTextMsg);
    }

    @Override public void hide(boolean gesture) {
        // Removing pending ticks stops the refresh chain; the null check covers calls after
        // release.
        if (handler != null) {
            handler.removeMessages(modeProgress);
        }
        super.hide(gesture);
        brightnessPanel.setVisibility(View.GONE);
        volumePanel.setVisibility(View.GONE);
    }

    protected boolean canPlay() {
        return true;
    }

    /**
     * This value is the mode onClick passes to getIntOption when reopening currentPath.
     */
    public int getPlayerMode() {
        return 2;
    }

    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            statusBar.setVisibility(View.VISIBLE);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the idle count and, when playing, the refresh chain; battery and clock are
     * refreshed each time the overlay shows.
     */
    @Override public void onShowing() {
        refreshCount = 0;
        if (player.state == PlayerState.PLAYER_PLAYING) {
            scheduleRefresh(true);
        }
        updateStatusBar();
    }

    @Override public void release() {
        super.release();
        // With handler null, OverlayHandler drops queued messages and hide skips removeMessages.
        handler = null;
    }

    public void onFullscreenClick() {

    }

    public int getBrightness() {
        // A missing setting defaults to 255, which is 100 percent; integer division rounds down,
        // so 127 reads as 49.
        int brightVal = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        brightVal = brightVal * 100 / 255;
        return brightVal;
    }

    public int getVolumePercent() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int audioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int audioCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int percent = 0;
        // A zero maximum would divide by zero, so percent then stays 0; level 7 of 15 gives 46.
        if (audioMaxVolume != 0) {
            percent = audioCurrentVolume * 100 / audioMaxVolume;
        }
        return percent;
    }

    public void updateStatusBar() {
        P2pManager p2pManager = SdkCore.getInstance().p2pManager;
        int batteryLevel = p2pManager.device.getBattery().getPercent();
        int iconId = R.drawable.icn_device_battery_0;
        // 根据电池等级显示不同图标
        if (batteryLevel > 95) {
            iconId = R.drawable.icn_device_battery_full;
        } else if (batteryLevel > 70) {
            iconId = R.drawable.icn_device_battery_high;
        } else if (batteryLevel > 50) {
            iconId = R.drawable.icn_device_battery_middle;
        } else if (batteryLevel > 25) {
            iconId = R.drawable.icn_device_battery_low;
        } else if (batteryLevel > 5) {
            iconId = R.drawable.icn_device_battery_very_low;
        }
        // 电池充电标志
        if (p2pManager.device.getBattery().isCharging()) {
            chargingIcon.setVisibility(View.VISIBLE);
            // Charging replaces only the two lowest bands: 3 shows charge_0 and 20 shows
            // charge_low, while higher levels keep their normal icon.
            if (batteryLevel <= 5) {
                iconId = R.drawable.icn_device_battery_charge_0;
            } else if (batteryLevel <= 25) {
                iconId = R.drawable.icn_device_battery_charge_low;
            }
        } else {
            chargingIcon.setVisibility(View.GONE);
        }
        batteryIcon.setImageResource(iconId);
        batteryText.setText(batteryLevel + "%");

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        clockText.setText(sdf.format(new Date()));
    }

    @Override
    public void onClick(View view) {
        refreshCount = 0;
        int id = view.getId();
        if (id == R.id.video_close_button) {
            hide(false);
            // Result code 102 goes back to the launching activity before it finishes.
            activity.setResult(102);
            activity.finish();
        } else if (id == R.id.full_screen_button) {
            onFullscreenClick();
        } else if (id == R.id.play_button) {
            if (!canPlay()) {
                Toaster.makeTextFromResource(activity, R.string.player_file_empty, Toast.LENGTH_SHORT).dismiss();
                return;
            }
            // 阻止playButton连续多次的点击事件
            playButton.setEnabled(false);
            // Playing pauses, paused resumes, and any other state reopens currentPath with
            // getPlayerMode; the button is enabled again when OverlayHandler gets the next state
            // message.
            if (player.state == PlayerState.PLAYER_PLAYING) {
                player.pause();
                paused = true;
            } else {
                if (player.state == PlayerState.PLAYER_PAUSE) {
                    player.resume();
                } else {
                    try {
                        player.getIntOption(currentPath, getPlayerMode());
                    } catch (PlayerException e) {
                        Logger.log("VMediaController", e);
                    }
                }
                paused = false;
            }
        } else if (id == R.id.volume_icon) {
            if (volumePanel.getVisibility() == View.VISIBLE) {
                volumePanel.setVisibility(View.GONE);
            } else {
                volumePanel.setVisibility(View.VISIBLE);
                // Opening a panel reloads its bar from the system value and closes the other
                // panel, so at most one panel is visible.
                volumeBar.setProgress(getVolumePercent());
                brightnessPanel.setVisibility(View.GONE);
            }
        } else if (id == R.id.brightness_button) {
            if (brightnessPanel.getVisibility() == View.VISIBLE) {
                brightnessPanel.setVisibility(View.GONE);
            } else {
                brightnessPanel.setVisibility(View.VISIBLE);
                brightnessBar.setProgress(getBrightness());
                volumePanel.setVisibility(View.GONE);
            }
        }
    }
}
