package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.support.v4.view.WindowCompat;
import android.support.v7.app.ActionBarActivity;

import com.bririrex.app.ui.share.NetworkChecker;

/**
 * Base of the app's screens: the action bar, the network checker and going back.
 */
public abstract class AbsActionbarActivity extends ActionBarActivity {
    protected NetworkChecker networkChecker;
    /** Set by a screen once its views are ready. */
    protected boolean initialized = false;

    /** Screens that hide their bars (full screen) lay the action bar over the content. */
    protected boolean isHideSupported() {
        return false;
    }

    protected boolean isTitleBarVisible() {
        return true;
    }

    /** Leaves the current page; the screen itself by default. */
    public void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isHideSupported()) {
            supportRequestWindowFeature(WindowCompat.FEATURE_ACTION_BAR_OVERLAY);
        }
        super.onCreate(savedInstanceState);
        networkChecker = new NetworkChecker(this);
    }
}
