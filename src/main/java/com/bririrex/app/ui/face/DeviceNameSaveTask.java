/*
 * Saves fragment.device through the device hub on a worker thread and reports back on the UI
 * thread. The caller must put the new name into fragment.device before executing, since a failed
 * save restores originalName.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.ui.share.Toaster;

class DeviceNameSaveTask extends AsyncTask<Object, Void, Integer> {
    final DeviceNameFragment fragment;
    final String originalName;

    DeviceNameSaveTask(DeviceNameFragment fragment, String originalName) {
        this.fragment = fragment;
        this.originalName = originalName;
    }

    protected Integer saveDeviceName(Object... arg0) {
        return SdkCore.getInstance().deviceHub.saveDevice(fragment.device);
    }

    protected void onDeviceNameSaved(Integer result) {
        // Only 0 counts as success. The hub copy is then updated, accountService is told through
        // code 1048580, and the page closes; any other result keeps the page open.
        if (result == 0) {
            // 保存设备数据,并通知updated
            SdkCore.getInstance().deviceHub.updateDevice(fragment.device);
            SdkCore.getInstance().accountService.dispatch(1048580, fragment.device);
            fragment.finishPage();
        } else {
            // 恢复原来的名称
            fragment.device.deviceName = originalName;
            Toaster.makeTextFromResource(fragment.getActivity(), R.string.save_failed, Toast.LENGTH_SHORT).dismiss();
        }
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        return saveDeviceName(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onDeviceNameSaved(result);
    }
}
