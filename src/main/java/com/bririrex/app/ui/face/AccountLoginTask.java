/*
 * Applies a new network name or password to the camera in the background, then moves the phone's
 * Wi-Fi onto the changed network and reports the outcome on the UI thread. onPreExecute shows a
 * loading dialog and pauses the handshake service. doInBackground sends the change through the
 * owner's DeviceHub according to the device's API type, updates the stored device, syncs it and
 * reconnects. onPostExecute turns the handshake back on and, based on the result code, shows a
 * toast, saves the device, finishes the page or starts the removal check. Throughout, it reads and
 * writes the owner fragment's deviceInfo and cameraApi.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.DeviceMaps;
import com.bririrex.app.sdk.wifi.WifiHandler;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeFormatter;
import com.bririrex.app.ui.service.ShakeHandsService;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.dialog.LoadingDialog;

import org.json.JSONObject;

class AccountLoginTask extends AsyncTask<Object, Object, Integer> {
    final DeviceAccountFragment owner;
    final String loginName;
    final String password;

    /**
     * Result codes besides 0 (success) and -1 (exception or no outcome); their values only need to
     * differ from those two and from each other.
     */
    int RESULT_SET_FAILED = 13579;
    int RESULT_HANDSHAKE_FAILED = 24680;
    int RESULT_TIMEOUT = 12345;

    AccountLoginTask(DeviceAccountFragment owner, String loginName, String password) {
        this.owner = owner;
        this.loginName = loginName;
        this.password = password;
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        // -1 stays the result when an exception is thrown before any result is set, and
        // onPostExecute treats it like a failed set.
        Integer result = -1;

        try {
            int code = 0;
            // When the device has no bound-phone flag, a default_user parameter is saved to the
            // camera first.
            if (StringUtils.isEmpty(owner.deviceInfo.bindedPhoneFlag)) {
                DeviceMaps maps = new DeviceMaps();
                maps.devicesByUuid.put("default_user", "null");
                owner.cameraApi.saveParams(owner.deviceInfo, maps);
            }
            // API type 1 sends only the field being edited; API type 0 sends name and password
            // together as one JSON body. For any other type code stays 0 and the flow continues as
            // if the set succeeded.
            if(owner.deviceInfo.devApiType == 1) {
                if(owner.settingType.equals("setting_username")) {
                    Request req = owner.cameraApi.setUsername(owner.deviceInfo, loginName);
                    code = req.code;
                }else if(owner.settingType.equals("setting_password")) {
                    Request req = owner.cameraApi.setPassword(owner.deviceInfo, password);
                    code = req.code;
                }
            }else if(owner.deviceInfo.devApiType == 0) {
                JSONObject js = new JSONObject();
                js.put("username", loginName);
                js.put("password", password);
                Request req = owner.cameraApi.login(owner.deviceInfo, js.toString());
                code = req.code;
            }
            if (code != 0) {
                result = RESULT_SET_FAILED;
            } else {
                // In password mode loginName is the current SSID, so nothing is recorded and bid
                // stays -1, which is the value restoreBssid later receives.
                boolean sameSsid = owner.deviceInfo.ssid.equals(loginName);
                // 在修改前备份BSSID。
                int bid = -1;
                if (!sameSsid) {
                    bid = owner.wifiRecord.recordBssid(owner.deviceInfo.bssid);
                }
                // 先修改。
                owner.deviceInfo.ssid = loginName;
                owner.deviceInfo.wifiPwd = password;
                // The local record is updated before the sync check, so a failed sync still leaves
                // the new values stored.
                owner.cameraApi.deviceStore.updateByBssid(owner.deviceInfo);
                // X720跳过同步检查。
                if(owner.deviceInfo.model.equalsIgnoreCase("DDPai X720") || owner.cameraApi.syncDevice(owner.deviceInfo).code == 0){
                    owner.wifiRecord.restoreBssid(bid);
                    owner.cameraApi.dispatch(262915,null);
                    WifiHandler wifiHandler = SdkCore.getInstance().connectManager.wifiHandler;
                    wifiHandler.startScanWithRetry();
                    TimeFormatter.sleep(3 * 1000);
                    wifiHandler.connectNetwork(loginName, password, 3);
                    // Waits up to 20 s, checking every 1 s, for the new network; a miss yields
                    // RESULT_TIMEOUT rather than a failure.
                    if(!wifiHandler.waitForConnection(loginName, 20 * 1000,1000)){//连接超时
                        result = RESULT_TIMEOUT;
                    }else {
                        owner.cameraApi.dispatch(262916,null);
                        result = 0;
                    }
                }else {
                    result = RESULT_HANDSHAKE_FAILED;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a JSON or network failure, leaves result at whatever it held,
            // which is -1 unless it was already set.
            Logger.logException("SettingDeviceAccountFragment",e);
        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        String tips = owner.getString(R.string.setting_check_remote);
        LoadingDialog.create(owner.getActivity(), tips).show();
        // Handshake is paused while the camera's credentials change; onPostExecute turns it back
        // on for every result.
        ShakeHandsService.setShakeEnabled(false);
    }

    @Override
    protected void onPostExecute(Integer result) {
        ShakeHandsService.setShakeEnabled(true);
        // For API type 1 the dialog is always dismissed, and any result other than a failed set or
        // -1, including timeout or handshake failure, saves the device.
        if(owner.deviceInfo.devApiType == 1) {
            LoadingDialog.dismiss();
            if (result != RESULT_SET_FAILED && result != -1) {
                // 重新保存设备信息。
                owner.cameraApi.saveDevice(owner.deviceInfo);
            } else {
                Toaster.makeTextFromResource(owner.getActivity(), R.string.setting_apply_not_supported, Toast.LENGTH_SHORT).dismiss();
            }
        }else {
            // On a handshake failure with the fragment visible the dialog stays open;
            // AccountRemoveTask dismisses it.
            if (result != RESULT_HANDSHAKE_FAILED || !owner.isVisible()) {
                LoadingDialog.dismiss();
            }
            // Nothing further runs if the fragment is no longer visible, although the handshake
            // has already been re-enabled.
            if(owner.isVisible()) {
                if (result != RESULT_SET_FAILED && result != -1) {
                    if (result == RESULT_HANDSHAKE_FAILED) {
                        // The camera was changed but could not be synced, so the removal check
                        // runs and later dismisses the still-open dialog.
                        owner.startRemoveCheck();
                    } else if(result == RESULT_TIMEOUT){
                        // Timeout: the change is kept and saved, the page closes and the user is
                        // asked to log in again.
                        owner.cameraApi.saveDevice(owner.deviceInfo);
                        owner.finishPage();
                        Toaster.makeTextFromResource(owner.getActivity(), R.string.setting_login_again, Toast.LENGTH_SHORT).dismiss();
                    }else {
                        // Success: the credentials are written to deviceInfo again before it is
                        // dispatched with message 262657.
                        owner.deviceInfo.ssid = loginName;
                        owner.deviceInfo.wifiPwd = password;
                        owner.finishPage();
                        Toaster.makeTextFromResource(owner.getActivity(), R.string.device_login_success, Toast.LENGTH_SHORT).dismiss();
                        owner.cameraApi.dispatch(262657, owner.deviceInfo);
                    }
                } else {
                    // Failed set or exception: the device is left unsaved and an
                    // apply-not-supported toast is shown.
                    Toaster.makeTextFromResource(owner.getActivity(), R.string.setting_apply_not_supported, Toast.LENGTH_SHORT).dismiss();
                }
            }
        }
    }
}
