/*
 * Drives the phone-state side of the P2P manager through the SDK singleton. One test dispatches a
 * numbered message twice and reads the message cache's groups in between. The other registers a
 * handler for a message number and feeds it screen broadcasts. The boolean passed to dispatch
 * decides whether an entry is kept or cleared.
 */
package com.bririrex.app.sdk.bz.p2p;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.device.ScreenLockInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateTest {

    @Test
    public void keptCacheEventIsSeenInItsGroupUntilCleared() {
        SdkCore core = SdkCore.getInstance();
        // false keeps a CacheEvent under 0x50201, whose group is 0x502
        core.p2pManager.dispatch(131331, false);
        assertTrue(core.messageCache.hasGroupEntries(0x502));
        assertFalse(core.messageCache.hasGroupEntries(0x501));
        // Dispatching the same message with true removes the kept entry, which empties its group
        // again.
        core.p2pManager.dispatch(131331, true);
        assertFalse(core.messageCache.hasGroupEntries(0x502));
    }

    @Test
    public void screenOffAndUnlockReachThePhoneBus() {
        final List<ScreenLockInfo> seen = new ArrayList<ScreenLockInfo>();
        SdkCore.getInstance().p2pManager.register(131074, (what, arg) -> {
            seen.add((ScreenLockInfo) arg);
            return false;
        });
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Robolectric queues sent broadcasts on the main looper, so idling it delivers both, in
        // the order sent, before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.get(0).isLocked());
        assertFalse(seen.get(1).isLocked());
    }
}
