/*
 * Screen for editing either the camera's network name or its password, chosen by settingType at
 * construction. initViews shows only the matching input block and installs the Enter-key and
 * text-validity listeners. fillFields shows the current name without its product prefix, and the
 * header OK item runs submitForm, which validates input and starts AccountLoginTask. That task and
 * AccountRemoveTask read this fragment's deviceInfo, cameraApi and settingType, and call back into
 * hideKeyboard, finishPage and startRemoveCheck.
 */
package com.bririrex.app.ui.face;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.device.cleanup.DeviceHub;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.text.MessageFormat;

/**
 * 设备账户相关信息操作的fragment.
 */
public class DeviceAccountFragment extends BaseFragment {

    private View            rootView;

    /**
     * Package-visible so that UsernameTextWatcher can put back the last valid text.
     */
    EditText usernameEdit;
    private EditText    passwordEdit;
    private EditText    confirmEdit;

    /**
     * Either setting_username or setting_password; any other value shows neither input block,
     * gives a null title and makes OK do nothing.
     */
    String            settingType = "setting_username";
    DeviceHub cameraApi;
    Device            deviceInfo;

    /**
     * The DeviceHub comes from the SDK singleton here, so it is set before any view or task uses
     * it.
     */
    public DeviceAccountFragment(Device deviceInfo, String type){
        settingType = type;
        cameraApi = SdkCore.getInstance().deviceHub;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Username mode passes the prefixed new name with the existing Wi-Fi password; password mode
     * passes the existing SSID with the new password.
     */
    private void saveAccount(final String username, final String password){
        FileSizeFormatter.execute(new AccountLoginTask(this,username,password));
    }

    private void initViews(){
        usernameEdit = (EditText) rootView.findViewById(R.id.username);
        passwordEdit = (EditText) rootView.findViewById(R.id.password);
        confirmEdit = (EditText) rootView.findViewById(R.id.confirm);

        // The name field allows 32 minus the length of filtedWifiHead; for example, a 6-character
        // head leaves 26 characters.
        usernameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32-deviceInfo.filtedWifiHead.length())});//最大是32个字节
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});

        // Both blocks are hidden first, so at most the one matching settingType becomes visible.
        rootView.findViewById(R.id.username_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.password_layout).setVisibility(View.GONE);
        if (settingType.equals("setting_username")) {
            rootView.findViewById(R.id.username_layout).setVisibility(View.VISIBLE);
            Logger.log("SettingDeviceAccountFragment","currSettingView is SETTING_NAME");
        }else if (settingType.equals("setting_password")) {
            rootView.findViewById(R.id.password_layout).setVisibility(View.VISIBLE);
            Logger.log("SettingDeviceAccountFragment","currSettingView is SETTING_PASSWORD");
        }

        // Enter is watched only on the confirmation field, while the name field gets the watcher
        // that rejects invalid text.
        confirmEdit.setOnKeyListener(new AccountKeyListener(this));
        usernameEdit.addTextChangedListener(new UsernameTextWatcher(this));
    }

    private void fillFields() {
        // The stored SSID is shown with the product prefix stripped, and submitForm adds the
        // prefix back before saving.
        String showName = CameraProtocol.stripProductPrefix(deviceInfo.ssid, deviceInfo);
        usernameEdit.setText(showName);
        usernameEdit.setHint(getActivity().getString(R.string.setting_hint_username));
        passwordEdit.setHint(getActivity().getString(R.string.setting_hint_password));
        confirmEdit.setHint(getActivity().getString(R.string.setting_hint_confirmation));
    }

    /**
     * Called by AccountLoginTask after a handshake failure, while its loading dialog is still
     * open.
     */
    final void startRemoveCheck(){
        FileSizeFormatter.execute(new AccountRemoveTask(this));
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected String getTitle() {
        if (settingType.equals("setting_username")) {
            return getActivity().getString(R.string.alias_setting);
        }else if (settingType.equals("setting_password")) {
            return getActivity().getString(R.string.change_password);
        }
        return null;
    }

    /**
     * A validation error keeps the screen open with focus on the bad field; only valid input hides
     * the keyboard and starts the task.
     */
    protected void submitForm() {
        if (settingType.equals("setting_username")) {
            String username = usernameEdit.getText().toString().trim();
            // The length check uses the trimmed name without the prefix; for example, "ab c" is 4
            // characters and is rejected against the minimum of 5.
            username = StringUtils.isEmpty(username)?"":username;
            String ssid = CameraProtocol.prependProductPrefix(username, deviceInfo);
            if(username.length() < 5){
                usernameEdit.setError(MessageFormat.format(getString(R.string.device_setting_username_min), 5));
                usernameEdit.requestFocus();
            } else {
                hideKeyboard();
                saveAccount(ssid, deviceInfo.wifiPwd);
            }
        }else if (settingType.equals("setting_password")) {
            String password = passwordEdit.getText().toString();
            password = StringUtils.isEmpty(password)?"":password;
            String confirm = confirmEdit.getText().toString();
            confirm = StringUtils.isEmpty(confirm)?"":confirm;
            // The password is not trimmed, it needs at least 8 characters, and the confirmation
            // must match it exactly.
            if(password.length() < 8){
                passwordEdit.setError(MessageFormat.format(getString(R.string.device_setting_password_min), 8));
                passwordEdit.requestFocus();
            } else if(!password.equals(confirm)){
                confirmEdit.setError(getActivity().getString(R.string.device_setting_confirm_not_match));
                confirmEdit.requestFocus();
            } else {
                hideKeyboard();
                // Passes confirm, which equals password at this point.
                saveAccount(deviceInfo.ssid, confirm);
            }
        }

    }

    public void hideKeyboard(){
        // Called from onPause, from submitForm and from the Enter-key listener.
        inputMethodManager.hideSoftInputFromWindow(usernameEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(confirmEdit.getWindowToken(), 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.header_btn_ok_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent. initViews must run before fillFields, because fillFields
        // writes into the fields initViews finds.
        rootView = inflater.inflate(R.layout.setting_device_account_layout, null);
        initViews();
        fillFields();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.header_menu_ok:
                // The OK item consumes the event even when validation fails.
                submitForm();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    public void onPause() {
        // The keyboard is hidden before the page pauses.
        hideKeyboard();
        super.onPause();
    }
}
