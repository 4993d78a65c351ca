/*
 * Runs the account service against a stub cloud server shared by the class: logging on,
 * registering, changing the nickname, uploading an avatar and logging out. Before each test a
 * fresh user is added with a unique phone number and the password secret. Results are checked
 * through the service's return codes and currentUser, and also by reading the server's own record.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.usermgr.listener.TaskListener;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private static CloudServer cloud;
    private AccountService account;
    private String phone;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.start();
    }

    @Before
    public void registeredUser() {
        account = SdkCore.getInstance().accountService;
        // Builds "139" plus the last eight digits of nanoTime, fewer if those start with zeros, so
        // each test gets a user the shared server hasn't seen.
        phone = "139" + System.nanoTime() % 100000000L;
        cloud.addUser(phone, phone, "secret", "Ann");
    }

    private User user(String password) {
        User user = new User();
        user.phoneNumber = phone;
        user.password = password;
        return user;
    }

    /**
     * Polls up to 1000 times at 10 ms, idling the main looper each pass so listener callbacks
     * posted there can run. It also returns on timeout, leaving done at 0.
     */
    static void waitFor(AtomicInteger done) throws InterruptedException {
        for (int i = 0; i < 1000 && done.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void logOnWithTheRightPasswordThenAWrongOne() {
        assertEquals(0, account.login(user("secret")));
        assertTrue(account.isLoggedIn());
        assertEquals("Ann", account.currentUser.nickName);
        // A wrong password yields code 65541 instead of 0.
        assertEquals(65541, account.login(user("wrong")));
    }

    @Test
    public void registerThenLogOn() {
        User user = new User();
        user.loginName = "newbie" + phone;
        // Reuses the same digits under the 138 prefix, so the new phone number differs from the
        // one added in setup.
        user.phoneNumber = "138" + phone.substring(3);
        user.nickName = "Newbie";
        user.password = "pw";
        assertEquals(0, account.createUser(user));
        assertEquals(65542, account.createUser(user)); // taken
        assertEquals(0, account.login(user));
        assertEquals("Newbie", account.currentUser.nickName);
        assertEquals(user.loginName, account.currentUser.loginName);
    }

    @Test
    public void nicknameChangeIsKeptByTheServer() {
        account.login(user("secret"));
        // A surrogate pair, one character outside the Basic Multilingual Plane, checks that the
        // name survives encoding both to the server and back on the next log-on.
        account.currentUser.nickName = "Ann \uD83D\uDE00";
        assertEquals(0, account.updateUser(account.currentUser));
        assertEquals("Ann \uD83D\uDE00", cloud.findUser(phone).get("name").asText());
        assertTrue(account.isLoggedIn());
        account.login(user("secret"));
        assertEquals("Ann \uD83D\uDE00", account.currentUser.nickName);
    }

    @Test
    public void avatarUploadIsHeldByTheServer() throws Exception {
        account.login(user("secret"));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        final AtomicInteger done = new AtomicInteger();
        account.paiyouqService.uploadAvatar(photo.getPath(), account.currentUser, new TaskListener() {
            public void onProgress(ResObj obj) {
            }

            public void onSuccess(ResObj obj) {
                done.set(1);
            }

            public void onFailure(ResObj obj, Exception e) {
                done.set(2);
            }
        });
        // done becomes 1 on success and 2 on failure.
        waitFor(done);
        assertEquals(1, done.get());
        String cover = cloud.findUser(phone).get("token").asText();
        // Keeps what follows "/files/" and strips any leading slashes. For example, a URL ending
        // in /files/avatar/1391234/x_me.jpg gives avatar/1391234/x_me.jpg, the key the server
        // stores the bytes under.
        String key = cover.substring(cover.indexOf("/files/") + 7).replaceAll("^/+", "");
        assertTrue(key, key.startsWith("avatar/" + phone + "/") && key.endsWith("_me.jpg"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, cloud.files.get(key));
        assertEquals("avatar", cloud.fileParams.get(key).get("x:a"));
    }

    @Test
    public void logOutEndsTheSession() {
        account.login(user("secret"));
        assertEquals(0, account.logout());
        assertFalse(account.isLoggedIn());
        // manualLogout is set on the user object that is kept after log out.
        assertTrue(account.currentUser.manualLogout);
        // the server no longer knows the session, and no relogin follows a manual log out
        assertEquals(629144, account.updateUser(account.currentUser));
        assertFalse(account.isLoggedIn());
    }
}
