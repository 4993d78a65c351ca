package com.bririrex.app.ui.activity;

import android.view.View;

/**
 * When the system bars come back by themselves (a swipe from the edge) while the viewer's bars
 * are hidden, shows the viewer's bars too, with the auto-hide.
 */
class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final ImagePagerActivity activity;

    SystemUiListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && activity.controlsHidden) {
            activity.setControlsHidden(false, true);
        }
    }
}
