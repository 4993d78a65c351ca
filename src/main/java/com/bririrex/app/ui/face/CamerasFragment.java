/*
 * Lists the saved cameras in a pull-to-refresh list and marks each one online when its bssid is in
 * the cached Wi-Fi scan. It also opens options, settings, details, share and delete dialogs for a
 * device. onCreateView copies the hub's devices into cameraList and registers the fragment with
 * the device hub, the message center and the cache manager; onDestroy unregisters it from each.
 * onMessage maps message codes to Runnables posted to the app handler. A NamedTimer drives
 * ConnectTimerTask, which rescans and dispatches 263937 every 10 s until stopConnectTimer runs.
 */
package com.bririrex.app.ui.face;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.DeviceListener;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.device.cleanup.DeviceHub;
import com.bririrex.app.sdk.device.FaceImageInfo;
import com.bririrex.app.sdk.device.ScreenLockInfo;
import com.bririrex.app.sdk.wifi.WifiScanItem;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.NamedTimer;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.activity.MainActivity;
import com.bririrex.app.ui.share.ShareDialogs;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.dialog.ConfirmDialog;
import com.bririrex.app.ui.widget.dialog.DialogButtonStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 设备fragment
 */
public class CamerasFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DeviceListener, MsgListener {
    private View rootView;
    MainActivity mainActivity;
    LayoutInflater inflater;
    CameraAdapter adapter;
    DeviceHub cameraManager;

    /**
     * Filled from cameraManager.getAllDevices() in onCreateView and reloadCameras.
     * refreshCameraList, the 131330 handler and the posted Runnables change its entries in place.
     */
    List cameraList;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Stays true until a resume finds auto-connect supported, so the scan build and 263937
     * dispatch in onResume happen at most once.
     */
    private boolean firstResume = true;
    /**
     * Null when no reconnect timer is scheduled; ConnectTimerTask reads it to learn whether
     * stopConnectTimer has run.
     */
    NamedTimer connectTimer;

    View.OnLongClickListener longClickListener = new CameraLongClickListener(this);
    View.OnClickListener clickListener = new CameraClickListener(this);

    private void sortCameras(List cameras) {
        if (cameras == null || cameras.isEmpty()) {
            return;
        }

        Collections.sort(cameras, new CameraSortComparator(this));
    }

    final void showCameraOptions(Device device) {
        CameraOptionsCallback callback = new CameraOptionsCallback(this, device);
        ShareDialogs.show(getActivity(), device, callback, false, true);
    }

    final void showCameraSettings(Device device) {
        CameraSettingsCallback callback = new CameraSettingsCallback(this, device);
        ShareDialogs.show(getActivity(), device, callback, true);
    }

    final void showCameraDetails(Device device) {
        // A device with devApiType 1 that is recording gets only a long toast, and no details
        // dialog opens.
        if (device.devApiType == 1 && device.recordInfo.recording) {
            Toaster.makeTextFromResource(mainActivity, R.string.recording_shutdown_tip, Toast.LENGTH_LONG).dismiss();
            return;
        }
        CameraDetailsCallback callback = new CameraDetailsCallback(this, device);
        ShareDialogs.show(getActivity(), device, callback, true);
    }

    final void showCameraShare(Device device) {
        CameraShareCallback callback = new CameraShareCallback(this, device);
        ShareDialogs.show(getActivity(), device, callback, true);
    }

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.cameras);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(R.color.green1, R.color.green1, R.color.green1, R.color.green1);
    }

    final void confirmDeleteCamera(Device device) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "delete_devcie_confirm_dlg");
        confirmDialog.setButtonStyle(DialogButtonStyle.TWO_BUTTON_VIEW);
        confirmDialog.setMessage(getString(R.string.delete_device_confirm));
        confirmDialog.cancelable = true;
        confirmDialog.setOnConfirmListener(new DeleteConfirmListener(this, confirmDialog, device));
        confirmDialog.show();
    }

    /**
     * 尝试自动连接上次登录的设备(该设备需出现在wifi扫描结果中).
     */
    final void autoConnectCamera() {
        if (mainActivity.isPageVisible() && mainActivity.isLoginReady() && !ShareDialogs.isShowing()) {
            Device currentDevice = cameraManager.getCurrentDevice();
            boolean customBrand = SdkConfig.LanguageCodes == CameraBrand.Custom_DOD;
            // Auto-connect is tried for the custom brand, when there is no current device, when
            // the current device is not connected, or when it is the one model string compared
            // here.
            if (customBrand || currentDevice == null || !currentDevice.isConnected || currentDevice.model.equals("DDPai X720")) {
                // Only the first device marked isLastLogin is considered; every branch below
                // returns after it, so later devices are never checked.
                for (Iterator iter = cameraList.iterator(); iter.hasNext();) {
                    Device device = (Device) iter.next();
                    if (device.isLastLogin) {
                        // A last-login device that does not want reconnecting also stops the
                        // reconnect timer, which ends ConnectTimerTask's retries.
                        if (!device.isNeedAutoReConn) {
                            stopConnectTimer();
                            return;
                        }
                        // Without protocol auto-connect support only the named model goes on; in
                        // this case the timer is left running.
                        if (!CameraProtocol.isAutoConnectSupported() && !device.model.equals("DDPai X720"))
                            return;
                        
                        List<WifiScanItem> scannedDevices = wifiService.wifiHandler.getCachedScanList();
                        boolean deviceScanned = false;
                        for (Iterator iterator = scannedDevices.iterator(); iterator.hasNext();) {
                            WifiScanItem scannedDevice = (WifiScanItem) iterator.next();
                            // Matching uses the normalized SSID when SdkConfig.matchBySsid is set,
                            // and the BSSID otherwise. For example, with the flag set, a saved
                            // ssid equal to normalizeSsid of a scanned ssid matches even if the
                            // bssids differ.
                            if (SdkConfig.matchBySsid ? device.ssid.equals(StringUtils.normalizeSsid(scannedDevice.ssid)) : device.bssid.equals(scannedDevice.bssid)) {
                                deviceScanned = true;
                                break;
                            }
                        }
                        // The options dialog opens only when the device is in the cached scan, and
                        // loginLevel is set to 2 before it opens.
                        if (deviceScanned) {
                            device.loginLevel = 2;
                            showCameraOptions(device);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Does nothing if a timer already exists, so repeated triggers from onDeviceAdded and message
     * 131075 never stack timers. The task runs at once and then every 10000 ms.
     */
    private void startConnectTimer() {
        if (connectTimer == null) {
            ConnectTimerTask connTask = new ConnectTimerTask(this);
            connectTimer = new NamedTimer("try_conn_dev_timer");
            connectTimer.schedule(connTask, 0L, 10000L);
            Logger.info("CamerasFragment", "start enable timer to try conn plane task");
        }
    }

    /**
     * Clearing the field matters. ConnectTimerTask skips its dispatch once connectTimer is null,
     * and startConnectTimer can then schedule a new timer.
     */
    final void stopConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Override
    public void onDeviceAdded(Device device) {
        // The timer starts only for the named model when it wants reconnecting and no share dialog
        // is shown.
        if (device.isNeedAutoReConn && device.model.equals("DDPai X720") && !ShareDialogs.isShowing()) {
            startConnectTimer();
        }

        // The shake service is stopped for every added device, whether or not the timer started.
        VApplication.getInstance().handler.post(new StopShakeServiceRunnable(this));
    }

    @Override
    public void onDeviceUpdated(Device device) {
        // An updated device ends reconnect polling, and StartShakeServiceRunnable restarts the
        // shake service on the UI thread.
        stopConnectTimer();
        getActivity().runOnUiThread(new StartShakeServiceRunnable(this));
    }

    public void refreshCameraList(boolean doSort) {
        // The adapter is invalidated while entries change, and notified once the loop and the
        // optional sort finish.
        adapter.notifyDataSetInvalidated();
        List<WifiScanItem> wifis = wifiService.wifiHandler.getCachedScanList();
        for (Iterator<Device> iter = cameraList.iterator(); iter.hasNext();) {
            Device fiCamera = iter.next();
            // The entry that matches the current device by bssid takes its ssid. It takes
            // remoteFileNum only while that device is connected.
            if (cameraManager.getCurrentDevice() != null && fiCamera.bssid.equals(cameraManager.getCurrentDevice().bssid)) {
                fiCamera.ssid = cameraManager.getCurrentDevice().ssid;
                if (cameraManager.getCurrentDevice().isConnected) {
                    fiCamera.remoteFileNum = cameraManager.getCurrentDevice().remoteFileNum;
                }
            }
            // Entries with devType 2 keep their existing isOnLine value, because the scan check
            // below is skipped for them.
            if (fiCamera.devType == 2) {
                continue;
            }

            // Online means the bssid appears in the cached scan list. For example, an entry whose
            // bssid matches none of three scanned networks ends with isOnLine false.
            fiCamera.isOnLine = false;
            for (Iterator<WifiScanItem> iter2 = wifis.iterator(); iter2.hasNext();) {
                WifiScanItem w = iter2.next();
                if (fiCamera.bssid.equals(w.bssid)) {
                    fiCamera.isOnLine = true;
                    break;
                }
            }
        }
        if (doSort) {
            this.sortCameras(this.cameraList);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean onMessage(int what, Object arg) {
        switch (what) {
        case 131074:
            // Message 131074 carries a ScreenLockInfo, and only an unlocked screen triggers a
            // redraw.
            if (!((ScreenLockInfo) arg).isLocked()) {
                VApplication.getInstance().handler.post(new RefreshAdapterRunnable(this));
            }
            break;
        case 131075:
            // Message 131075 carries a Boolean. When it is true and the login device is the named
            // model and wants reconnecting, reconnect polling starts.
            if ((Boolean) arg) {
                Device lastDevice = cameraManager.getLoginDevice();
                if (lastDevice != null && lastDevice.isNeedAutoReConn && lastDevice.model.equals("DDPai X720")) {
                    startConnectTimer();
                }
            }
            break;
        case 131587:
        case 197892:
            VApplication.getInstance().handler.post(new ReloadCamerasRunnable(this));
            break;
        case 263937:
            VApplication.getInstance().handler.post(new RefreshCameraListRunnable(this));
            break;
        case 262147:
            VApplication.getInstance().handler.post(new UpdateCameraStatesRunnable(this));
            break;
        case 264193:
            // Messages 264193 and 264451 both store the Device from arg through the device hub;
            // they differ only in which toast is posted.
            Device device = (Device) arg;
            SdkCore.getInstance().deviceHub.updateDevice(device);
            VApplication.getInstance().handler.post(new ShowSuccessToastRunnable(this));
            break;
        case 264451:
            VApplication.getInstance().handler.post(new ShowErrorToastRunnable(this));
            device = (Device) arg;
            SdkCore.getInstance().deviceHub.updateDevice(device);
            break;
        case 131330:
            FaceImageInfo faceImageInfo = (FaceImageInfo) arg;
            // Stripping the cover_ prefix from the tag gives the bssid. Its new image path is
            // stored, then copied into the matching entry of both cameraList and the hub's device
            // list before a redraw is posted.
            if (faceImageInfo != null && faceImageInfo.tag.startsWith("cover_")) {
                String bssid = faceImageInfo.tag.replace("cover_", "");
                cameraManager.deviceStore.updateCoverPath(bssid, faceImageInfo.imagePath);
                for (Iterator iter = cameraList.iterator(); iter.hasNext();) {
                    Device iterDevice = (Device) iter.next();
                    if (bssid.equals(iterDevice.bssid)) {
                        iterDevice.coverImgPath = faceImageInfo.imagePath;
                        break;
                    }
                }
                for (Iterator iter = cameraManager.getAllDevices().iterator(); iter.hasNext();) {
                    Device iterDevice = (Device) iter.next();
                    if (bssid.equals(iterDevice.bssid)) {
                        iterDevice.coverImgPath = faceImageInfo.imagePath;
                        break;
                    }
                }
                VApplication.getInstance().handler.post(new NotifyAdapterRunnable(this));
            }
        default:
            break;
        }
        return false;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    public void reloadCameras() {
        adapter.notifyDataSetInvalidated();
        cameraList.clear();
        cameraList.addAll(cameraManager.getAllDevices());
        // Called with false because the sort follows right after.
        this.refreshCameraList(false);
        this.sortCameras(this.cameraList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_cameras, null);
        cameraManager = SdkCore.getInstance().deviceHub;
        cameraList = new ArrayList<Device>();
        cameraList.addAll(cameraManager.getAllDevices());
        this.initViews();

        adapter = new CameraAdapter(this);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);

        View emptyView = rootView.findViewById(R.id.empty_camera_list_tips);
        listView.setEmptyView(emptyView);

        // Each code registered here is handled in onMessage. onDestroy must unregister the
        // fragment from cameraManager, messageCenter and cacheManager alike, and clear
        // deviceListener.
        cameraManager.register(263937, this);
        cameraManager.register(262147, this);
        cameraManager.register(264193, this);
        cameraManager.register(264451, this);

        messageCenter.register(131587, this);
        messageCenter.register(131075, this);
        messageCenter.register(131074, this);
        messageCenter.register(131330, this);

        SdkCore.getInstance().cacheManager.register(197892, this);
        cameraManager.deviceListener = this;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageCenter.unregister(this);
        this.cameraManager.unregister((MsgListener) this);
        cameraManager.deviceListener = null;
        SdkCore.getInstance().cacheManager.unregister(this);
    }

    public void onRefresh() {
        // Pull-to-refresh starts a new Wi-Fi scan and hides the spinner immediately.
        this.wifiService.startScan();
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds the list from the hub.
        this.reloadCameras();
        // While auto-connect is unsupported, firstResume stays true and this check repeats on each
        // resume.
        if (CameraProtocol.isAutoConnectSupported() && firstResume) {
            firstResume = false;
            // the phone's last scan results, which the refresh and the reconnect read
            wifiService.wifiHandler.buildScanList();
            cameraManager.dispatch(263937, null);
        }
    }
}
