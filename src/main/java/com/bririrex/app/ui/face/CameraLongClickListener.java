/*
 * Opens a dialog of cover-image actions when a camera row is long-pressed. The chosen index goes
 * to CameraMenuClickListener, along with a FaceImageInfo that holds the cover's tag, file path and
 * the row's current size.
 */
package com.bririrex.app.ui.face;

import android.app.AlertDialog;
import android.view.View;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.device.FaceImageInfo;
import com.bririrex.app.sdk.utils.FileUtils;

class CameraLongClickListener implements View.OnLongClickListener {
    final CamerasFragment fragment;

    CameraLongClickListener(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // The row's tag must be its CameraViewHolder; any other tag makes this cast fail.
        CameraViewHolder camera = (CameraViewHolder) v.getTag();
        String[] items = fragment.getResources().getStringArray(R.array.camera_cover_images);
        String title = fragment.getString(R.string.camera_cover_title);

        // CamerasFragment's handler for message 131330 strips this cover_ prefix to recover the
        // bssid whose cover path it stores.
        String tag = "cover_" + camera.device.bssid;
        // The file name comes from the bssid passed through FileUtils.encodeFileName, so each
        // device gets one .jpg under SdkConfig.deviceDir.
        String path = SdkConfig.deviceDir + "device_" + FileUtils.encodeFileName(camera.device.bssid) + ".jpg";
        FaceImageInfo cover = new FaceImageInfo(tag, path, camera.itemView.getWidth(), camera.itemView.getHeight(), 0);
        CameraMenuClickListener clickListener = new CameraMenuClickListener(this, camera, cover);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mainActivity);
        builder.setTitle(title);
        builder.setItems(items, clickListener);
        builder.show();
        return false;
    }
}
