/*
 * Shares album items by tapping through the real screens, on an application that registers send
 * activities for a mail app and the messenger. Each test opens a screen through the
 * MainActivityTest helpers and presses a share button. It then finds the grid inside the latest
 * AlertDialog, taps an entry by its label, and reads the intent the tap started. The grid entries
 * come from the share SDK's platform list, an upload entry and the phone's apps, in the adapter's
 * order.
 */
package com.bririrex.app.ui.share;

import static com.bririrex.app.ui.activity.MainActivityTest.openApp;
import static com.bririrex.app.ui.activity.MainActivityTest.tapOnAlbumPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.ui.activity.ImagePagerActivity;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.activity.LogonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Sharing a photo or a clip of the album, by taps from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShareManagerTest.PhoneWithShareApps.class)
public class ShareManagerTest {

    /** The app on a phone where a mail app and the messenger take shared photos and clips. */
    public static class PhoneWithShareApps extends VApplication {
        @Override
        public void onCreate() {
            for (String pkg : new String[] { "org.mail", "com.tencent.mm" }) {
                ComponentName send = new ComponentName(pkg, pkg + ".SendActivity");
                shadowOf(getPackageManager()).addActivityIfNotPresent(send);
                for (String type : new String[] { "image/*", "video/*" }) {
                    IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, type);
                    // An implicit startActivity adds CATEGORY_DEFAULT to the intent, so a filter
                    // without that category would not match.
                    filter.addCategory(Intent.CATEGORY_DEFAULT);
                    shadowOf(getPackageManager()).addIntentFilterForActivity(send, filter);
                }
            }
            // Runs last, so the package manager already holds these activities when the app's own
            // start-up runs.
            super.onCreate();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the adapter, not the views, so it works before the grid is laid out; it relies on
     * getItem returning the entry's label as a String.
     */
    private static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add((String) grid.getAdapter().getItem(i));
        }
        return labels;
    }

    /**
     * Fails unless the most recent AlertDialog is still showing.
     */
    public static GridView shownGrid() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return findGrid(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order; the first GridView found wins, and null means none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) return grid;
            }
        }
        return null;
    }

    public static void tap(GridView grid, String label) {
        // A label that is not in the grid gives position -1.
        int position = labels(grid).indexOf(label);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** The name the phone shows for an app's send screen. */
    private String label(String pkg) throws Exception {
        ComponentName send = new ComponentName(pkg, pkg + ".SendActivity");
        // getActivityInfo throws NameNotFoundException for a package not registered in
        // PhoneWithShareApps, which fails the test.
        return app.getPackageManager().getActivityInfo(send, 0).loadLabel(app.getPackageManager()).toString();
    }

    /** The screen's share button, then an item of the grid; what that item started. */
    private static Intent share(Activity screen, int button, String item) {
        screen.findViewById(button).performClick();
        tap(shownGrid(), item);
        // Takes the next intent the screen started and removes it from the queue, so it must be
        // read after the tap and before the next share.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aPhotoGoesToAnAppOrTheMomentsFeedAndItsUploadAsksForALogOn() throws Exception {
        File photo = new File(SdkConfig.imageDir, "N_20240708091011.JPG");
        // A 64 by 36 JPEG whose name matches the album's pattern, so the album shows one photo.
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Activity viewer = tapOnAlbumPage(openApp(), 0, 0, ImagePagerActivity.class).get();
        viewer.findViewById(R.id.share_btn).performClick();
        // the moments platform, the upload item, then the phone's apps without the messenger the brand leaves out
        List<String> labels = labels(shownGrid());
        // The moments platform and the upload entry, plus one of the two registered apps: 2 + 1 =
        // 3.
        assertEquals(3, labels.size());
        assertFalse(labels.contains(label("com.tencent.mm")));
        tap(shownGrid(), label("org.mail"));
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.mail", sent.getComponent().getPackageName());
        assertEquals(Uri.fromFile(photo), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        sent = share(viewer, R.id.share_btn, "WechatMoments");
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("image/*", sent.getType());
        assertEquals(Uri.fromFile(photo), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // nobody has logged on: the upload item opens the log-on screen and closes the grid
        sent = share(viewer, R.id.share_btn, app.getString(R.string.album_ys));
        assertEquals(LogonActivity.class.getName(), sent.getComponent().getClassName());
        // The upload entry dismissed the grid's dialog as well as starting the log-on screen.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aClipGoesToTheAppThePhotoGridLeavesOut() throws Exception {
        File clip = new File(SdkConfig.videoDir, "N_20240708091011.mp4");
        // The video folder is created first, so the FileOutputStream can make the empty clip.
        clip.getParentFile().mkdirs();
        new FileOutputStream(clip).close();
        ActivityController<LocalPlayerActivity> screen = tapOnAlbumPage(openApp(), 1, 0, LocalPlayerActivity.class);
        // The messenger appears here for a clip, although the photo grid leaves it out.
        Intent sent = share(screen.get(), R.id.shareButton, label("com.tencent.mm"));
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("video/*", sent.getType());
        assertEquals(Uri.fromFile(clip), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        screen.pause().stop().destroy(); // the user leaves the player
    }

    /** No screen shares several files: the call alone, from the main screen. */
    @Test
    public void severalClipsGoInOneSendMultiple() throws Exception {
        ArrayList<Uri> clips = new ArrayList<Uri>();
        clips.add(Uri.parse("file:///a.mp4"));
        clips.add(Uri.parse("file:///b.mp4"));
        Activity main = openApp();
        ShareManager.getInstance().showMultiShareDialog(main, false, "", clips, ShareManager.TYPE_VIDEO);
        tap(shownGrid(), label("org.mail"));
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The two Uris go in one intent, in the same order as the list passed in.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(clips, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
