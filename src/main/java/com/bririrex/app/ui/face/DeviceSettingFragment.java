/*
 * Hardware settings page for a camera, with an ldc switch, an anti-fog level, a G-sensor mode, a
 * split-recording time and a wait-time button. initViews builds the controls from the device's
 * DeviceParamInfo, then runs refreshViews, bindListeners and loadSettings in that order;
 * LoadDeviceSettingsTask then fills the same settings object from the camera and refreshes again.
 * Each control change goes through sendSetting to SendSettingTask with an index and a DeviceMaps.
 * The wait button runs FetchWaitTimeTask, whose countdown dialog is closed early when message
 * 262146 reaches onMessage.
 */
package com.bririrex.app.ui.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.device.cleanup.DeviceHub;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.device.model.DeviceMaps;
import com.bririrex.app.sdk.bz.device.model.DeviceParamInfo;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.ui.widget.dialog.CountdownDialog;
import com.bririrex.app.ui.widget.switcher.Switch;

/**相机硬件设置页面.*/
public class DeviceSettingFragment extends BaseFragment implements MsgListener {

    private View rootView;
    Button waitButton;
    /**
     * Set by FetchWaitTimeTask and cleared when message 262146 arrives; WaitTimeDialog checks it
     * for null on each tick.
     */
    CountdownDialog waitDialog;
    private View ldcRow;
    Switch ldcSwitch;
    private View gsensorRow;
    Spinner gsensorSpinner;
    private View splitRow;
    Spinner splitSpinner;
    TextView statusText;
    TextView brightnessText;
    /**
     * Format from the anti_fog string resource, filled with the 0-255 level.
     */
    String brightnessFormat;
    SeekBar brightnessBar;
    /**
     * Format for the wait text, filled with the remaining count by FetchWaitTimeTask and by each
     * WaitTimeDialog tick.
     */
    String waitDialogFormat;

    /**
     * Taken from the SDK singleton when the fragment object is created.
     */
    DeviceHub cameraApi         =  SdkCore.getInstance().deviceHub;
    Device deviceInfo;
    /**
     * The same object as deviceInfo.params, so values loaded from the camera are stored on the
     * device itself.
     */
    DeviceParamInfo settings;

    private View.OnClickListener clickListener;

    public DeviceSettingFragment(Device deviceInfo){
        this.deviceInfo = deviceInfo;
        settings = this.deviceInfo.params;
    }

    /**
     * The index tells which control sent the change, as the listeners use it: 0 ldc, 1 anti-fog, 2
     * G-sensor, 3 split time.
     */
    void sendSetting(final int index, final DeviceMaps maps) {
        FileSizeFormatter.execute(new SendSettingTask(this,maps,index));
    }

    private void initViews() {
        waitButton = (Button) rootView.findViewById(R.id.wait_dialog);
        statusText = (TextView) rootView.findViewById(R.id.status);
        waitDialogFormat = getString(R.string.wait_component_left);
        brightnessFormat = getString(R.string.anti_fog);
        brightnessText = (TextView) rootView.findViewById(R.id.anti_fog_text);
        brightnessBar = (SeekBar) rootView.findViewById(R.id.anti_fog);
        // The anti-fog range is 0-255.
        brightnessBar.setMax(255);
        ldcSwitch = (Switch) rootView.findViewById(R.id.ldc);
        ldcRow = rootView.findViewById(R.id.ldc_row);

        // G-sensor行的设置。
        String[] items = getResources().getStringArray(R.array.g_sensor_mode);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gsensorRow = rootView.findViewById(R.id.g_sensor_row);
        gsensorSpinner = (Spinner) rootView.findViewById(R.id.g_sensor);
        gsensorSpinner.setAdapter(adapter);
        gsensorSpinner.setSelection(settings.gSensor);

        // 分段录制行的设置。
        items = getResources().getStringArray(R.array.record_split_time);
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        splitRow = rootView.findViewById(R.id.split_record_row);
        splitSpinner = (Spinner) rootView.findViewById(R.id.split_record);
        splitSpinner.setAdapter(adapter);
        splitSpinner.setSelection(settings.recordSplit);
        // Order matters: the views first show the cached params, listeners attach after the
        // initial values are set, and the load task then overwrites params and refreshes again.
        refreshViews();
        bindListeners();
        loadSettings();
    }

    final void refreshViews() {
        // A btnMatch of 1 shows the button-matching block; any other value hides it.
        if (settings.btnMatch == 1) {
            rootView.findViewById(R.id.button_match_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.button_match_layout).setVisibility(View.GONE);
        }
        brightnessBar.setProgress(settings.ridFog);
        brightnessText.setText(String.format(brightnessFormat, settings.ridFog));
        // ldcState 1 means checked, 0 hides the row and 2 shows it unchecked, following the
        // na/on/off mapping in LoadDeviceSettingsTask.
        ldcSwitch.setChecked(settings.ldcState == 1);
        if (settings.ldcState == 0) {
            ldcRow.setVisibility(View.GONE);
        } else {
            ldcRow.setVisibility(View.VISIBLE);
        }
        // 行车仪G-sensor可能不支持。

        if (settings.gSensor < 0) {
            // Reached when gSensor is negative, which LoadDeviceSettingsTask sets when the camera
            // omits gsensor_mode.
            gsensorRow.setVisibility(View.GONE);
        } else {
            gsensorRow.setVisibility(View.VISIBLE);
            gsensorSpinner.setSelection(settings.gSensor);
        }

        // recordSplit works the same way: -1 from a missing record_split_time hides the row.
        if (settings.recordSplit < 0) {
            splitRow.setVisibility(View.GONE);
        } else {
            splitRow.setVisibility(View.VISIBLE);
            splitSpinner.setSelection(settings.recordSplit);
        }
    }

    final void fetchWaitTime() {
        FileSizeFormatter.execute(new FetchWaitTimeTask(this));
    }

    private void loadSettings() {
        FileSizeFormatter.execute(new LoadDeviceSettingsTask(this));
    }

    private void bindListeners() {
        brightnessBar.setOnSeekBarChangeListener(new AntiFogSeekListener(this));

        clickListener = new SettingClickListener(this);
        // The wait button and the ldc switch share one click listener that switches on the view
        // id.
        rootView.findViewById(R.id.wait_dialog).setOnClickListener(clickListener);
        rootView.findViewById(R.id.ldc).setOnClickListener(clickListener);

        // The select listeners compare against settings, so restoring a selection from the cached
        // values sends nothing back to the camera.
        gsensorSpinner.setOnItemSelectedListener(new GsensorModeSelectListener(this));

        splitSpinner.setOnItemSelectedListener(new RecordSplitSelectListener(this));

        // Registers for message 262146 only, and onDestroy unregisters.
        cameraApi.register(262146, this);
    }

    protected void onViewInflated(LayoutInflater inflater, View v) {
    }

    @Override
    protected boolean isSwipeEnabled() {
        // Swiping is enabled only for devType 1.
        return deviceInfo.devType == 1;
    }

    @Override
    public boolean onMessage(int msg, Object obj) {
        switch (msg) {
        case 262146:
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
            break;
        default:
            break;
        }

        // Returns false for every message, including 262146.
        return false;
    }
    @Override
    protected String getTitle() {
        return getString(R.string.hardware_settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.setting_hardware_layout, null);
        // Hook for subclasses that runs before initViews; it is empty here.
        onViewInflated(inflater, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed only on destroy, so messages can still arrive after the view is
        // gone; onMessage touches only waitDialog.
        cameraApi.unregister(this);
    }
}
