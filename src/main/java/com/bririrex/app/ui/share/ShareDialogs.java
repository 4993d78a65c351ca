package com.bririrex.app.ui.share;

import android.app.Activity;
import android.app.AlertDialog;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.Device;

/**
 * Runs an action on a camera. When the action needs the camera connected and it is not, a modal
 * dialog says so instead; while that dialog shows, automatic reconnects wait (isShowing).
 */
public class ShareDialogs {

    /** The action, run once the camera is ready for it. */
    public interface Callback {
        void onReady(Device device);
    }

    private static AlertDialog dialog;

    public static void show(Activity activity, Device device, Callback callback, boolean needConnected) {
        show(activity, device, callback, needConnected, false);
    }

    public static void show(Activity activity, Device device, Callback callback, boolean needConnected,
            boolean cancelable) {
        if (!needConnected || device.isConnected) {
            callback.onReady(device);
            return;
        }
        dialog = new AlertDialog.Builder(activity).setTitle(device.deviceName)
                .setMessage(R.string.share_dlg_connect_first).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
