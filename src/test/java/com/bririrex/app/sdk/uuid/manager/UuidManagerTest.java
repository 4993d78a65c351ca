/*
 * Checks that syncing ids moves them from the cloud server's pool into the local store. The server
 * starts once for the class, and five ids are put in its pool. Syncing three must raise the
 * pending count by three, make the first id added the first pending one, and leave two in the
 * pool.
 */
package com.bririrex.app.sdk.uuid.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririrex.app.sdk.bz.uuid.model.UuidStats;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UuidManagerTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.start();
    }

    @Test
    public void threeIdsFromThePoolGoIntoTheDatabase() {
        // The pool is cleared first so the count left over is exact: five added less three synced
        // leaves two.
        cloud.uuidPool.clear();
        for (int i = 1; i <= 5; i++) cloud.uuidPool.add("UUID-000" + i);
        UuidManager manager = UuidManager.getInstance();
        // The manager comes from getInstance, so its store may already hold pending ids; the check
        // is on the change, not the total.
        int before = manager.getStats().pending;
        assertTrue(manager.syncUuids(3));
        UuidStats stats = manager.getStats();
        assertEquals(before + 3, stats.pending);
        assertEquals("UUID-0001", manager.dao.getFirstPending().uuid);
        assertEquals(2, cloud.uuidPool.size());
    }
}
