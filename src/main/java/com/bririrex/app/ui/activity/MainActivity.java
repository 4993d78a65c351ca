/*
 * Hosts the three-page main screen and keeps its action bar, tab strip and drawer in step with the
 * current page. The pager, tab updater and drawer toggle are built around this activity, and
 * updateDrawerState switches the action bar between list navigation and a plain title. The
 * activity also sets camera covers: pickCover and takePhoto record the cover and start another
 * app, and onActivityResult writes the picture to the cover's path.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.device.FaceImageInfo;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.utils.BitmapUtils;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.ui.face.BaseFragment;
import com.bririrex.app.ui.widget.dialog.PromptDialog;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The main screen: three pages (album, cameras, me) under a tab strip, a side drawer with the
 * about entry and the album's list navigation in the action bar.
 */
public class MainActivity extends AbsActionbarActivity implements View.OnClickListener, MsgListener {
    /**
     * Holds one slot per page; updateDrawerState checks slot 0 for null and for a view before it
     * uses list navigation.
     */
    public BaseFragment[] fragments = new BaseFragment[3];
    public boolean hasUnread;
    MainTabUpdater tabUpdater;
    /**
     * The index of the page shown; updateDrawerState and MainTabUpdater read it to choose the
     * title and the selected tab.
     */
    public int currentPage;
    public MainPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    DrawerLayout drawerLayout;
    View leftDrawer;
    MainDrawerToggle drawerToggle;
    /**
     * True between onResume and onPause; isPageVisible and isLoginReady both answer from this
     * flag.
     */
    boolean resumed;
    /** The cover being picked or taken, until its picture is saved. */
    FaceImageInfo pendingCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so no page
        // is rebuilt on a swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        tabUpdater = new MainTabUpdater(this, (ViewGroup) findViewById(R.id.main_tabs));

        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        findViewById(R.id.drawer_about).setOnClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setListNavigationCallbacks(new ArrayAdapter<String>(actionBar.getThemedContext(),
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dashboard_views)),
                new MainNavigationListener(this));
        // Registers for message 197892, which onMessage handles; the matching unregister is in
        // onDestroy.
        SdkCore.getInstance().cacheManager.register(197892, this);
        tabUpdater.update();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator after the restored state is applied, so it matches whether
        // the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // The tab refresh is posted to the application handler rather than run in place, just as
        // onMessage does.
        VApplication.getInstance().handler.post(new MainTabRefreshRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkCore.getInstance().cacheManager.unregister(this);
    }

    /** 197892: the cameras with files to fetch changed; the "me" tab shows its badge. */
    @Override
    public boolean onMessage(int what, Object arg) {
        VApplication.getInstance().handler.post(new MainTabRefreshRunnable(this));
        return false;
    }

    /** The main screen is in front, on any of its pages. */
    public boolean isPageVisible() {
        return resumed;
    }

    /** No camera page (name, Wi-Fi, hardware) is open over it, so logging on to a camera may start. */
    public boolean isLoginReady() {
        return resumed;
    }

    /**
     * The action bar follows the screen: the album's list navigation on page 0, otherwise the
     * title of the page or the open drawer.
     */
    public void updateDrawerState() {
        ActionBar actionBar = getSupportActionBar();
        boolean open = drawerLayout.isDrawerOpen(leftDrawer);
        // List navigation needs the drawer closed, page 0 and a first fragment whose view exists.
        // Otherwise, on page 1 for example, the title is that page's title, and with the drawer
        // open it is the app name.
        if (!open && currentPage == 0 && fragments[0] != null && fragments[0].getView() != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        } else {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(open ? getString(R.string.app_name) : pagerAdapter.getPageTitle(currentPage));
        }
        tabUpdater.update();
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is shut.
        if (drawerLayout.isDrawerOpen(leftDrawer)) {
            drawerLayout.closeDrawer(leftDrawer);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the item, so the home button opens or closes
        // the drawer.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /** Turns to the album page and its photos (0) or videos (1). */
    public void showAlbum(int view) {
        viewPager.setCurrentItem(0);
        // The photos or videos choice is applied only if list navigation is on at this check;
        // otherwise only the page turns.
        if (getSupportActionBar().getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST) {
            getSupportActionBar().setSelectedNavigationItem(view);
        }
    }

    /** The drawer's about entry. */
    @Override
    public void onClick(View v) {
        drawerLayout.closeDrawer(leftDrawer);
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle(getString(R.string.app_name));
        dialog.setMessage(getString(R.string.about_prompt));
        dialog.setButton(getString(R.string.about_title), new MainAboutClickListener(this, dialog));
        dialog.show();
    }

    /** Picks a camera's cover from the gallery. */
    public void pickCover(FaceImageInfo cover) {
        pendingCover = cover;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /** Takes a camera's cover with the phone's camera. */
    public void takePhoto(FaceImageInfo cover) {
        pendingCover = cover;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes straight to the cover's path plus .tmp, the same file that
        // onActivityResult decodes.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new java.io.File(cover.imagePath + ".tmp")));
        startActivityForResult(intent, 2);
    }

    /**
     * The picked or taken picture is cut to the cover's size and saved to its path; then the
     * phone bus tells the camera list (131330).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here before the cleanup below, so pendingCover keeps its value.
        if (resultCode != RESULT_OK || pendingCover == null) {
            return;
        }
        String tmp = pendingCover.imagePath + ".tmp";
        try {
            // Request 1 (gallery) copies the chosen content into the .tmp file; for request 2
            // (camera) the file was already written there.
            if (requestCode == 1) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                try {
                    FileOutputStream out = new FileOutputStream(tmp);
                    try {
                        byte[] buf = new byte[8192];
                        // Copies 8 KB at a time until read returns -1 at the end of the stream.
                        for (int n; (n = in.read(buf)) > 0;) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
            // Sizes below 1 are raised to 1, and the last flag is true only when both sizes are
            // positive: a 640 by 0 cover decodes with 640 by 1 and false.
            Bitmap bitmap = BitmapUtils.decodeFile(tmp, Math.max(pendingCover.imageWidth, 1),
                    Math.max(pendingCover.imageHeight, 1), pendingCover.imageWidth > 0 && pendingCover.imageHeight > 0);
            if (BitmapUtils.saveBitmap(bitmap, pendingCover.imagePath)) {
                // The camera list hears of the new cover only when the save succeeded.
                SdkCore.getInstance().p2pManager.dispatch(131330, pendingCover);
            }
        } catch (Exception e) {
            // Any failure, including a null data intent on request 1, is only logged, and the code
            // falls through to the cleanup.
            Logger.error("MainActivity", e);
        }
        // Runs after both success and failure, removing the .tmp file and ending the pending
        // cover.
        FileUtils.deleteFile(tmp);
        pendingCover = null;
    }
}
