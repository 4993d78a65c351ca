package com.bririrex.app.ui.share;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size and the system bars.
 */
public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Hiding the system bars until the user swipes them back needs the immersive flags (API 19). */
    public static boolean supportsSystemUiHide() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static void setSystemUiHidden(Activity activity, View view, boolean hidden, boolean immersive) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (hidden) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | (immersive ? View.SYSTEM_UI_FLAG_IMMERSIVE : 0);
        }
        view.setSystemUiVisibility(flags);
    }
}
