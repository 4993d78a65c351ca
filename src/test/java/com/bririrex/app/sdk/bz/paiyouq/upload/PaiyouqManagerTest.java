/*
 * Exercises the post service of a logged-on account against a stub cloud server started once for
 * the class. Before each test two users are added and the first one logs on. Photos then upload
 * through a listener, and a post is saved with them, listed, commented, favourited and deleted,
 * with a second log-on to check ownership. Another test feeds a simulated GPS fix to the location
 * service and expects the nearest stored place back.
 */
package com.bririrex.app.sdk.bz.paiyouq.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;
import com.bririrex.app.sdk.bz.paiyouq.model.ResFav;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.usermgr.account.AccountService;
import com.bririrex.app.sdk.bz.usermgr.listener.UploadListener;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PaiyouqManagerTest {
    /**
     * Static, so one server serves every test of the class, while addUser runs again before each
     * test.
     */
    private static CloudServer cloud;
    private AccountService account;
    private PaiyouqManager manager;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.start();
    }

    @Before
    public void loggedOn() {
        account = SdkCore.getInstance().accountService;
        manager = account.paiyouqService;
        cloud.addUser("poster", "13700000001", "pw", "Poster");
        cloud.addUser("other", "13700000002", "pw", "Other");
        assertEquals(0, logOn("13700000001"));
    }

    /**
     * Returns the login result code, where 0 means the session started. Logging on also switches
     * account.currentUser, which later calls rely on.
     */
    private int logOn(String phone) {
        User user = new User();
        user.phoneNumber = phone;
        user.password = "pw";
        return account.login(user);
    }

    /** Uploads the photo and returns the URL its listener saw on success. */
    private String upload(ResObj obj) throws Exception {
        // Stays null until a callback runs. String.valueOf turns a null remoteUrl into "null", so
        // a success without a URL still ends the wait and then fails the endsWith check.
        final AtomicReference<String> seen = new AtomicReference<String>();
        manager.uploadObj(obj, new UploadListener() {
            public void onProgress(ResObj o) {
            }

            public void onSuccess(ResObj o) {
                seen.set(String.valueOf(o.remoteUrl));
            }

            public void onFailure(ResObj o, Exception e) {
                seen.set("failed: " + e);
            }
        });
        // Polls up to 1000 times at 10 ms, about 10 seconds, idling the main looper each pass so
        // callbacks posted there can run.
        for (int i = 0; i < 1000 && seen.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return seen.get();
    }

    /**
     * Builds a comment on the given post, written by whoever is logged on at call time.
     */
    private ResComment comment(long fragId, String text, long time) {
        ResComment c = new ResComment();
        c.parentId = fragId;
        c.content = text;
        c.createTime = time;
        c.user = account.currentUser;
        return c;
    }

    @Test
    public void postWithTwoPhotosIsListedCommentedFavouritedAndDeleted() throws Exception {
        Resfrag frag = new Resfrag();
        frag.title = "Sunset";
        frag.text = "on the ring road";
        frag.location = "Ring Road";
        frag.createTime = System.currentTimeMillis();
        frag.objects = new ArrayList<ResObj>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Each file's content is its own name, so the server's copy can be matched byte for
            // byte.
            Files.write(file.toPath(), name.getBytes());
            ResObj obj = new ResObj();
            obj.localPath = file.getPath();
            obj.type = 1;
            // the URL is set before the listener hears of the success
            assertTrue(upload(obj).endsWith("/files/poster/img/" + name));
            // The server keeps uploads under the logged-on user's login name, here poster.
            assertEquals(name, new String(cloud.files.get("poster/img/" + name)));
            frag.objects.add(obj);
        }
        // saveFrag also fills frag.id, which the listing and every later call use.
        assertEquals(0, manager.saveFrag(frag));

        // Asks for page 1, with up to 10 posts, of the current user's posts.
        List listed = manager.listFragsPage(1, 10, account.currentUser.rowId);
        Resfrag got = (Resfrag) listed.get(0);
        assertEquals(frag.id, got.id);
        assertEquals(2, got.objects.size());
        assertEquals(account.currentUser, got.user);

        ResComment first = comment(frag.id, "nice", 1000);
        assertEquals(0, manager.saveComment(first));
        ResComment reply = comment(frag.id, "thanks", 2000);
        reply.replyUser = got.user;
        assertEquals(0, manager.saveComment(reply));
        List comments = manager.listComments(frag.id, 1, 10);
        // Comments come back newest first: the reply made at time 2000 comes before the comment
        // made at 1000, which has no replyUser.
        assertEquals("thanks", ((ResComment) comments.get(0)).content);
        assertEquals("poster", ((ResComment) comments.get(0)).replyUser.loginName);
        assertNull(((ResComment) comments.get(1)).replyUser);

        ResFav fav = new ResFav();
        fav.resId = frag.id;
        fav.userId = account.currentUser.rowId;
        // Favouriting makes the post read back as selected for this user, with likes raised to 1.
        assertEquals(0, manager.updateFav(fav, true, frag.id));
        got = manager.getFrag(frag.id);
        assertTrue(got.selected);
        assertEquals(1, got.likes);
        assertEquals(2, got.views);
        // Passing false with no favourite object removes the favourite again.
        assertEquals(0, manager.updateFav(null, false, frag.id));
        assertFalse(manager.getFrag(frag.id).selected);

        // only the owner deletes it
        assertEquals(0, logOn("13700000002"));
        assertEquals(CloudServer.FORBIDDEN, manager.fragRepo.delete(frag.id));
        assertEquals(0, logOn("13700000001"));
        assertEquals(0, manager.fragRepo.delete(frag.id));
        assertNull(manager.getFrag(frag.id));
    }

    @Test
    public void lastGpsFixReachesTheNearbyLookup() {
        cloud.addPlace("Harbour Road 1", "North", "Port Town", 22.28, 114.17);
        cloud.addPlace("Hill Street 9", "South", "Hill Town", 30.5, 104.0);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.49);
        fix.setLongitude(104.01);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        // The fix at 30.49, 104.01 lies about 0.01 degrees from Hill Street 9 and far from the
        // other place, so the nearest lookup must pick it.
        assertEquals("Hill Street 9", manager.getNearbyByLocation().address);
    }
}
