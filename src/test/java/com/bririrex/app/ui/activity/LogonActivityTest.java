/*
 * Drives the logon screen under Robolectric and supplies two helpers the other screen tests
 * import. waitUntil runs the main looper until a condition holds. submit fills the phone and
 * password fields and taps the login button. The test registers a new user on the cloud server. It
 * then checks three passwords: a blank one is refused at once, a wrong one is refused once the
 * server has answered, and the right one finishes the screen and marks the account service's
 * current user as logged on with the stored nickname.
 */
package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.MainActivityTest.openApp;
import static com.bririrex.app.ui.activity.MainActivityTest.tapOnMePage;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LogonActivityTest {

    /** Runs the main looper until the condition holds (background tasks post their results). */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        // Up to 1000 rounds of about 10 ms each, so a condition that never holds fails on the
        // final assert after roughly ten seconds instead of hanging.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            // Idling the main looper runs results that background work has posted; the sleep gives
            // that work time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static void submit(LogonActivity logon, String phone, String password) {
        logon.phoneInput.setText(phone);
        logon.passwordInput.setText(password);
        logon.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void blankOrWrongPasswordStaysThenTheRightOneLogsOn() throws Exception {
        // The clock's nanoseconds give 137 followed by up to eight digits, so the phone number
        // differs from run to run.
        String phone = "137" + System.nanoTime() % 100000000L;
        CloudServer.start().addUser(phone, phone, "secret", "Bo");
        final LogonActivity logon = tapOnMePage(openApp(), R.id.face_account, LogonActivity.class);

        ShadowToast.reset();
        submit(logon, phone, "");
        // The blank field is refused without any wait, so the toast is already shown when the
        // click returns.
        assertEquals(logon.getString(R.string.account_input_blank), ShadowToast.getTextOfLatestToast());
        submit(logon, phone, "nope");
        waitUntil(() -> logon.getString(R.string.account_logon_auth_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A refused logon leaves the screen open.
        assertFalse(logon.isFinishing());

        submit(logon, phone, "secret");
        waitUntil(logon::isFinishing);
        assertEquals(logon.getString(R.string.account_logon_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(SdkCore.getInstance().accountService.currentUser.isLogon);
        assertEquals("Bo", SdkCore.getInstance().accountService.currentUser.nickName);
    }
}
