package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.ui.share.ShareManagerTest;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.stub.cloud.CloudServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The profile and the posts, by taps from the main screen, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPostsFromMainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** The app opens; a registered user logs on from the Me page's account row. */
    private void openAndLogOn(String nickName) throws Exception {
        String phone = "134" + System.nanoTime() % 100000000L;
        CloudServer.start().addUser(phone, phone, "secret", nickName);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class, tapOnMePage(R.id.face_account)).setup().get();
        logon.phoneInput.setText(phone);
        logon.passwordInput.setText("secret");
        logon.findViewById(R.id.login_button).performClick();
        waitUntil(logon::isFinishing);
    }

    private Intent tapOnMePage(int row) {
        main.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.fragments[2].getView().findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void anAvatarPickedOnTheProfileIsStillShownAfterItsUpload() throws Exception {
        openAndLogOn("Ivo");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, tapOnMePage(R.id.face_account)).setup().get();
        profile.findViewById(R.id.ui_avatar_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // from the gallery
        // the phone's picker writes the cropped picture where the app asked and answers OK
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((Uri) pick.getParcelableExtra("output")).getPath()));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, null);
        waitUntil(() -> app.getString(R.string.ui_avatar_uploaded).equals(ShadowToast.getTextOfLatestToast()));

        profile.onBackPressed();
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class, tapOnMePage(R.id.face_account)).setup().get();
        BitmapDrawable avatar = (BitmapDrawable) ((ImageView) again.findViewById(R.id.ui_avatar_view)).getDrawable();
        assertEquals(180, avatar.getBitmap().getWidth()); // the picture, scaled, not the 32 px default
    }

    /** The posts list's first row (the newest post) opens its detail once loaded. */
    private PaiUDetailActivity openNewestPost(String title) throws Exception {
        final PaiUListActivity list = Robolectric.buildActivity(PaiUListActivity.class, tapOnMePage(R.id.paiu_table_row)).setup().get();
        waitUntil(() -> list.hotLoadCount > 0);
        View row = list.topAdapter.getView(0, null, list.listView.getRefreshableView());
        assertEquals(title, ((TextView) row.findViewById(R.id.res_title)).getText().toString());
        row.performClick();
        final PaiUDetailActivity detail = Robolectric.buildActivity(PaiUDetailActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> detail.resfrag.user != null);
        return detail;
    }

    /** A photo of the album goes up as a post with the GPS tag on. */
    @Test
    public void aPostMadeWithGpsOnShowsItsPlace() throws Exception {
        CloudServer.start().addPlace("West Lake 1", "Zhejiang", "Hangzhou", 30.25, 120.15);
        LocationManager gps = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(gps).simulateLocation(fix);
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(SdkConfig.imageDir, "N_20240607080910.JPG"));
        openAndLogOn("Ivo");

        main.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = (ViewGroup) main.fragments[0].getView().findViewById(R.id.content_frame);
        ((ListView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0)).performItemClick(null, 0, 0);
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.share_btn).performClick();
        ShareManagerTest.tap(ShareManagerTest.shownGrid(), app.getString(R.string.album_ys));
        UploadResActivity upload = Robolectric.buildActivity(UploadResActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        String title = "Lake " + System.nanoTime();
        ((EmojiconEditText) upload.findViewById(R.id.upload_title_input)).setText(title);
        shadowOf(upload).clickMenuItem(R.id.action_upload);
        waitUntil(upload::isFinishing);

        assertEquals("ZhejiangHangzhou", ((TextView) openNewestPost(title).findViewById(R.id.location)).getText().toString());
    }

    @Test
    public void aNameWithAnApostropheShowsAsTyped() throws Exception {
        CloudServer cloud = CloudServer.start();
        long mira = cloud.addUser("mira" + System.nanoTime(), "", "secret", "Mira O'Holm");
        String title = "Dunes " + System.nanoTime();
        synchronized (cloud) { // a post of hers that the server holds, under an id its counter doesn't reach
            ObjectNode post = new ObjectMapper().createObjectNode().put("title", title).put("createTime", System.currentTimeMillis());
            post.putArray("objects");
            cloud.posts.put(mira * 1000000, post);
            cloud.postOwners.put(mira * 1000000, mira);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PaiUDetailActivity detail = openNewestPost(title);
        assertEquals("Mira O'Holm", ((TextView) detail.findViewById(R.id.nickname)).getText().toString());

        detail.findViewById(R.id.avatar).performClick();
        final UserInfoActivity author = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitUntil(() -> author.postCount > 0);
        author.findViewById(R.id.ui_setting_piu_sview).performClick();
        PaiUListActivity hers = Robolectric.buildActivity(PaiUListActivity.class, shadowOf(author).getNextStartedActivity()).setup().get();
        assertEquals("Posts of Mira O'Holm", hers.getSupportActionBar().getTitle().toString());
    }
}
