package com.bririrex.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * User Info - Avatar Options Listener: 0 takes a photo (request 1), 1 picks and crops one from
 * the gallery (request 2), both into the temp avatar file.
 */
class AvatarOptionsListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    AvatarOptionsListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri tempUri = Uri.fromFile(new File(UserInfoActivity.tempAvatarPath));
        if (which == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            activity.startActivityForResult(intent, 1);
        } else {
            activity.cropImage(tempUri, 200, 200, 2, false);
        }
    }
}
