package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.face.NicknameEditFragment;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void nicknameChangeIsSavedAndShown() throws Exception {
        final CloudServer cloud = CloudServer.start();
        final String phone = "136" + System.nanoTime() % 100000000L;
        cloud.addUser(phone, phone, "secret", "Cy");
        User user = new User();
        user.phoneNumber = phone;
        user.password = "secret";
        assertEquals(0, SdkCore.getInstance().accountService.login(user));

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        activity.findViewById(R.id.ui_nickname_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final NicknameEditFragment page = (NicknameEditFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.ui_social_fragment_layout);
        ((EmojiconEditText) page.getView().findViewById(R.id.nickname_edit)).setText("Cy \uD83D\uDE97");
        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        final TextView nickname = (TextView) activity.findViewById(R.id.ui_nickname_content);
        waitUntil(() -> nickname.getText().toString().equals("Cy \uD83D\uDE97"));
        assertEquals("Cy \uD83D\uDE97", cloud.findUser(phone).get("name").asText());
    }
}
