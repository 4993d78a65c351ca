/*
 * Tests the logged-on user's profile screen. Each test opens the app, logs on a new user with
 * MainActivityTest.logOn and opens the profile from the Me page's account row. It then changes one
 * field and checks what the screen and the CloudServer's user map hold. Two tests clear the
 * server's sessions to make a save fail. The avatar tests play the camera, gallery and crop
 * screens by writing a JPEG where the app's intent asked and answering with receiveResult;
 * pickAvatar is the shared gallery path.
 */
package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static com.bririrex.app.ui.activity.MainActivityTest.logOn;
import static com.bririrex.app.ui.activity.MainActivityTest.openApp;
import static com.bririrex.app.ui.activity.MainActivityTest.tapOnMePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.ui.face.NicknameEditFragment;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The own profile, opened from the Me page's account row once logged on. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void nicknameChangeIsSavedAndShown() throws Exception {
        MainActivity main = openApp();
        long id = logOn(main, "Cy");
        UserInfoActivity profile = tapOnMePage(main, R.id.face_account, UserInfoActivity.class);
        profile.findViewById(R.id.ui_nickname_layout).performClick();
        // Idling runs the fragment change so the nickname editor is in the layout before its field
        // is found.
        shadowOf(Looper.getMainLooper()).idle();
        NicknameEditFragment page = (NicknameEditFragment) profile.getSupportFragmentManager()
                .findFragmentById(R.id.ui_social_fragment_layout);
        ((EmojiconEditText) page.getView().findViewById(R.id.nickname_edit)).setText("Cy \uD83D\uDE97");
        shadowOf(profile).clickMenuItem(R.id.action_save);

        final TextView nickname = (TextView) profile.findViewById(R.id.ui_nickname_content);
        // The profile row shows the new nickname only after the save has gone through, and the
        // server's user record holds it under name.
        waitUntil(() -> nickname.getText().toString().equals("Cy \uD83D\uDE97"));
        assertEquals("Cy \uD83D\uDE97", CloudServer.start().users.get(id).get("name").asText());
    }

    @Test
    public void aGenderSaveTheServerRefusesLeavesTheOldGender() throws Exception {
        MainActivity main = openApp();
        long id = logOn(main, "Eda");
        UserInfoActivity profile = tapOnMePage(main, R.id.face_account, UserInfoActivity.class);
        CloudServer.start().sessions.clear(); // the server has ended the session
        profile.findViewById(R.id.ui_age_layout).performClick();
        // The list's third item is picked, and its save fails because the session is gone.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitUntil(() -> profile.getString(R.string.save_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing changes: the row still shows Secret, and both the screen's user and the server
        // keep sex 0.
        assertEquals("Secret", ((TextView) profile.findViewById(R.id.ui_age_content)).getText().toString());
        assertEquals(0, profile.user.sex);
        assertEquals(0, CloudServer.start().users.get(id).path("sex").asInt());
    }

    @Test
    public void aCameraPhotoWhoseCropIsCancelledDoesNotBecomeTheAvatar() throws Exception {
        MainActivity main = openApp();
        logOn(main, "Uma");
        UserInfoActivity profile = tapOnMePage(main, R.id.face_account, UserInfoActivity.class);
        ImageView avatar = (ImageView) profile.findViewById(R.id.ui_avatar_view);
        // The drawable shown before is kept to compare by identity at the end.
        Drawable shown = avatar.getDrawable();
        profile.findViewById(R.id.ui_avatar_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // the camera
        // The camera intent names its output file in EXTRA_OUTPUT; a 640 by 480 picture is written
        // there as the camera would.
        Intent shot = shadowOf(profile).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(profile).receiveResult(shot, Activity.RESULT_OK, null);
        // A shot answered with OK leads straight to a crop request.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(crop, Activity.RESULT_CANCELED, null); // the user backs out of the crop
        // assertSame needs the very same drawable object, so any replacement fails, even one
        // showing the same pixels.
        assertSame(shown, avatar.getDrawable());
    }

    @Test
    public void anAvatarPickedOnTheProfileIsStillShownAfterItsUpload() throws Exception {
        MainActivity main = openApp();
        logOn(main, "Ivo");
        UserInfoActivity profile = tapOnMePage(main, R.id.face_account, UserInfoActivity.class);
        pickAvatar(profile);
        waitUntil(() -> profile.getString(R.string.ui_avatar_uploaded).equals(ShadowToast.getTextOfLatestToast()));

        // Leaving and reopening builds a new profile screen, so the avatar it shows must come from
        // what was stored, not from the old view.
        profile.onBackPressed();
        UserInfoActivity again = tapOnMePage(main, R.id.face_account, UserInfoActivity.class);
        BitmapDrawable avatar = (BitmapDrawable) ((ImageView) again.findViewById(R.id.ui_avatar_view)).getDrawable();
        // A 200 px picture shown at 180 px wide means the uploaded picture was kept after the
        // upload.
        assertEquals(180, avatar.getBitmap().getWidth()); // the picture, scaled, not the 32 px default
    }

    @Test
    public void anAvatarWhoseProfileSaveTheServerRefusesIsReportedAsFailed() throws Exception {
        MainActivity main = openApp();
        logOn(main, "Noa");
        UserInfoActivity profile = tapOnMePage(main, R.id.face_account, UserInfoActivity.class);
        pickAvatar(profile);
        waitUntil(() -> profile.getString(R.string.ui_avatar_uploaded).equals(ShadowToast.getTextOfLatestToast()));
        CloudServer.start().sessions.clear(); // the server has ended the session; the upload token still holds
        pickAvatar(profile);
        // The second upload goes through, but the profile save the server refuses is reported with
        // the network error toast.
        waitUntil(() -> profile.getString(R.string.svr_network_err).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The phone's picker writes the cropped picture where the app asked and answers OK. */
    private static void pickAvatar(UserInfoActivity profile) throws Exception {
        profile.findViewById(R.id.ui_avatar_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // from the gallery
        // The gallery intent names its output path in the output extra; a 200 by 200 picture is
        // written there.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((Uri) pick.getParcelableExtra("output")).getPath()));
        // The OK result carries no data, so the app has to read the file it named.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, null);
    }
}
