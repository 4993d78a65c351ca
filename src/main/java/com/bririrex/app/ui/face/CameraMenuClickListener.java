/*
 * Carries out the cover choice made in the dialog built by CameraLongClickListener. Index 0
 * removes the current cover, while 1 and 2 hand the prepared FaceImageInfo to MainActivity's
 * pickCover or takePhoto; any other index does nothing.
 */
package com.bririrex.app.ui.face;

import android.content.DialogInterface;

import com.bririrex.app.sdk.device.FaceImageInfo;
import com.bririrex.app.sdk.utils.FileUtils;

class CameraMenuClickListener implements android.content.DialogInterface.OnClickListener {
    final CameraLongClickListener parentListener;
    final CameraViewHolder camera;
    final FaceImageInfo cover;

    CameraMenuClickListener(CameraLongClickListener parentListener, CameraViewHolder camera, FaceImageInfo cover) {
        this.parentListener = parentListener;
        this.camera = camera;
        this.cover = cover;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        // Delete
        case 0:
            // The file is deleted and the path cleared to an empty string. The cleared path is
            // stored through deviceStore, and then the adapter is notified so the row redraws
            // without a cover.
            FileUtils.deleteFile(camera.device.coverImgPath);
            camera.device.coverImgPath = "";
            parentListener.fragment.cameraManager.deviceStore.updateCoverPath(camera.device.bssid, camera.device.coverImgPath);
            parentListener.fragment.adapter.notifyDataSetChanged();
            break;
        case 1:
            parentListener.fragment.mainActivity.pickCover(cover);
            break;

        case 2:
            parentListener.fragment.mainActivity.takePhoto(cover);
            break;

        default:
            break;
        }
    }

}
