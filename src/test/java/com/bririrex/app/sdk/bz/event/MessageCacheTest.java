package com.bririrex.app.sdk.bz.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririrex.app.sdk.SdkCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCacheTest {

    @Test
    public void keptEventIsSeenInItsGroupUntilCleared() {
        SdkCore core = SdkCore.getInstance();
        // false keeps a CacheEvent under 0x50201, whose group is 0x502
        core.p2pManager.dispatch(131331, false);
        assertTrue(core.messageCache.hasGroupEntries(0x502));
        assertFalse(core.messageCache.hasGroupEntries(0x501));
        core.p2pManager.dispatch(131331, true);
        assertFalse(core.messageCache.hasGroupEntries(0x502));
    }
}
