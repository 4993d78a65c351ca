package com.bririrex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LogonActivityTest {

    /** Runs the main looper until the condition holds (background tasks post their results). */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static LogonActivity logon(String phone, String password) {
        LogonActivity activity = Robolectric.buildActivity(LogonActivity.class).setup().get();
        activity.phoneInput.setText(phone);
        activity.passwordInput.setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void wrongPasswordStaysThenRightPasswordLogsOn() throws Exception {
        String phone = "137" + System.nanoTime() % 100000000L;
        CloudServer.start().addUser(phone, phone, "secret", "Bo");

        ShadowToast.reset();
        final LogonActivity wrong = logon(phone, "nope");
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(wrong.getString(R.string.account_logon_auth_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());

        final LogonActivity right = logon(phone, "secret");
        waitUntil(right::isFinishing);
        assertEquals(right.getString(R.string.account_logon_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(SdkCore.getInstance().accountService.currentUser.isLogon);
        assertEquals("Bo", SdkCore.getInstance().accountService.currentUser.nickName);
    }

    @Test
    public void blankPasswordIsNotSent() {
        ShadowToast.reset();
        LogonActivity activity = logon("13700000000", "");
        assertEquals(activity.getString(R.string.account_input_blank), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
