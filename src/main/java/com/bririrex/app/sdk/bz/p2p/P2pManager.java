package com.bririrex.app.sdk.bz.p2p;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.c.model.VConfig;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.service.MsgService;

import java.util.UUID;

/**
 * The phone side of the SDK: its settings and the message bus of the phone's state (0x2xxxx).
 */
public class P2pManager extends MsgService {
    /** 1 makes photo thumbnails 320x180, anything else 160x90. */
    public static int thumbMode = 0;
    /** The app settings row, the same object as LocaleManager.currentConfig. */
    public VConfig config;
    public SessionState sessionMgr = new SessionState();
    public ConnectState handler = new ConnectState();
    public PhoneDevice device;

    public P2pManager(Context context) {
        super(context);
        device = new PhoneDevice(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new ScreenReceiver(this), filter);
    }

    public void setConfig(VConfig config) {
        this.config = config;
    }

    /** Whether a known camera is bound to this phone. */
    public boolean isPhoneBound() {
        for (Device d : SdkCore.getInstance().deviceHub.getAllDevices()) {
            if (getAppId().equals(d.bindedPhoneFlag)) {
                return true;
            }
        }
        return false;
    }

    /** A random token made once per install and kept. */
    public String getToken() {
        SharedPreferences prefs = context.getSharedPreferences("p2p", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? getToken() : id;
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    /** The phone's id as the cameras keep it in bindedPhoneFlag. */
    public String getAppId() {
        return getDeviceId();
    }
}
