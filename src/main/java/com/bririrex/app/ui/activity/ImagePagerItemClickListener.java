package com.bririrex.app.ui.activity;

import android.view.View;

/**
 * A tap on a photo shows or hides the viewer's bars.
 */
class ImagePagerItemClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    ImagePagerItemClickListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleControls();
    }
}
