/*
 * Handles the confirm button of the delete dialog that LocalMediaControls opens: it closes the
 * dialog, asks the cache manager to delete the video at filePath, and on success finishes the
 * player activity.
 */
package com.bririrex.app.ui.player;

import android.view.View;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.dialog.ConfirmDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final LocalMediaControls controls;
    final ConfirmDialog dialog;
    final String filePath;

    DeleteConfirmListener(LocalMediaControls controls, ConfirmDialog dialog, String filePath) {
        this.controls = controls;
        this.dialog = dialog;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (SdkCore.getInstance().cacheManager.deleteVideoByPath(this.filePath)) {
            Toaster.makeTextFromResource(this.controls.activity, R.string.album_msg_all_file_deleted,
                    Toast.LENGTH_SHORT).dismiss();
            this.controls.activity.finish();
            return;
        }
        Toaster.makeTextFromResource(this.controls.activity, R.string.comm_file_del_failed,
                Toast.LENGTH_SHORT).dismiss();
    }
}
