package com.bririrex.app.ui.share;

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
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.ui.activity.ImagePagerActivity;
import com.bririrex.app.ui.activity.LogonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    private Application app;
    private File photo;
    private String mailLabel;

    @Before
    public void phoneWithShareApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the phone's apps that take a shared photo or clip; the messenger is left out for this brand
        for (String pkg : new String[] { "org.mail", "com.tencent.mm" }) {
            ComponentName send = new ComponentName(pkg, pkg + ".SendActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(send);
            for (String type : new String[] { "image/*", "video/*" }) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                filter.addDataType(type);
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(send, filter);
            }
        }
        ComponentName mail = new ComponentName("org.mail", "org.mail.SendActivity");
        mailLabel = app.getPackageManager().getActivityInfo(mail, 0).loadLabel(app.getPackageManager()).toString();
        ShareManager.getInstance().init(app); // as the app's start does, with the phone's apps in place
        photo = new File(SdkConfig.imageDir, "N_20240102030405.JPG");
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        SdkCore.getInstance().cacheManager.photoStore.insertMedia(new PhotoItem(photo));
    }

    private static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add((String) grid.getAdapter().getItem(i));
        }
        return labels;
    }

    public static GridView shownGrid() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return findGrid(dialog.getWindow().getDecorView());
    }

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
        int position = labels(grid).indexOf(label);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void shareOnePhotoFromTheViewerToAnApp() {
        Intent open = new Intent(app, ImagePagerActivity.class)
                .putExtra("imgs_extr", new String[] { photo.getAbsolutePath() });
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, open).setup().get();
        viewer.findViewById(R.id.share_btn).performClick();

        GridView grid = shownGrid();
        List<String> labels = labels(grid);
        // the moments platform, the upload item, then the phone's apps without the left-out one
        assertEquals(3, labels.size());
        tap(grid, mailLabel);

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.mail", sent.getComponent().getPackageName());
        assertEquals(Uri.fromFile(photo), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void severalClipsGoInOneSendMultiple() {
        ArrayList<Uri> clips = new ArrayList<Uri>();
        clips.add(Uri.parse("file:///a.mp4"));
        clips.add(Uri.parse("file:///b.mp4"));
        Activity viewer = Robolectric.buildActivity(Activity.class).setup().get();
        ShareManager.getInstance().showMultiShareDialog(viewer, false, "", clips, ShareManager.TYPE_VIDEO);

        GridView grid = shownGrid();
        tap(grid, mailLabel);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(clips, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void uploadFromTheGridWithNobodyLoggedOnOpensLogon() {
        SdkCore.getInstance().accountService.currentUser = null;
        Activity viewer = Robolectric.buildActivity(Activity.class).setup().get();
        ShareManager.getInstance().showShareDialog(viewer, false, "", Uri.fromFile(photo), ShareManager.TYPE_IMAGE);

        tap(shownGrid(), app.getString(R.string.album_ys));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
