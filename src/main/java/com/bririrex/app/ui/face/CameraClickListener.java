/*
 * Routes clicks from a camera row and its buttons to the fragment. It reads the camera from the
 * CameraViewHolder that each clicked view carries as its tag.
 */
package com.bririrex.app.ui.face;

import android.view.View;

import com.bririrex.app.R;

/**
 * A tap on a camera row connects to it; the row's buttons open its settings, files, sharing or
 * removal.
 */
class CameraClickListener implements View.OnClickListener {
    final CamerasFragment fragment;

    CameraClickListener(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Every view given this listener must carry a CameraViewHolder tag, or the cast or
        // holder.device fails.
        CameraViewHolder holder = (CameraViewHolder) v.getTag();
        switch (v.getId()) {
        case R.id.setting_btn:
            fragment.showCameraSettings(holder.device);
            break;
        case R.id.download_btn:
            fragment.showCameraDetails(holder.device);
            break;
        case R.id.share_btn:
            fragment.showCameraShare(holder.device);
            break;
        case R.id.delete_btn:
            fragment.confirmDeleteCamera(holder.device);
            break;
        // Any other id, such as the row itself, falls through to the options path.
        default:
            fragment.showCameraOptions(holder.device);
            break;
        }
    }
}
