package com.bririrex.app.ui.activity;

/**
 * Base of the full-screen image pagers. refresh is posted to run later through
 * AbsImagePagerRefreshRunnable.
 */
public abstract class AbsImagePagerActivity extends AbsActionbarActivity {

    /** Reloads the pages (reload) and shows the current one again (showCurrent). */
    abstract void refresh(boolean reload, boolean showCurrent);
}
