package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.ui.face.BaseFragment;
import com.bririrex.app.ui.face.DeviceAccountFragment;
import com.bririrex.app.ui.face.DeviceNameFragment;
import com.bririrex.app.ui.face.DeviceSettingFragment;

/**
 * The screen of one camera page: its name (extra_page 0), Wi-Fi name (1), Wi-Fi password (2) or
 * hardware settings (4), for the camera of extra_bssid. The page closes the screen when it is
 * done, and the camera list shows what changed.
 */
public class CameraSettingActivity extends AbsActionbarActivity {
    private BaseFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Device device = SdkCore.getInstance().deviceHub.findDevice(null, getIntent().getStringExtra("extra_bssid"));
        switch (getIntent().getIntExtra("extra_page", 0)) {
        case 0:
            page = new DeviceNameFragment(device);
            break;
        case 1:
            page = new DeviceAccountFragment(device, "setting_username");
            break;
        case 2:
            page = new DeviceAccountFragment(device, "setting_password");
            break;
        default:
            page = new DeviceSettingFragment(device);
            break;
        }
    }

    /**
     * The page is added once the window is attached: the hardware page reads the camera as its
     * view is built and shows the answer only while its view is visible, however fast it comes.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
