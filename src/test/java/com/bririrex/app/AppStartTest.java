/*
 * Checks that Robolectric's application is the VApplication singleton, and that its start left an
 * SdkCore whose locale manager shares its settings row with the p2p manager.
 */
package com.bririrex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.bririrex.app.sdk.SdkCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationCreatesAndStartsTheSdk() {
        VApplication app = (VApplication) RuntimeEnvironment.getApplication();
        assertSame(app, VApplication.getInstance());
        SdkCore core = SdkCore.getInstance();
        assertNotNull(core);
        // LocaleManager.onStart hands the settings row to the phone side
        assertSame(core.localMgr.currentConfig, core.p2pManager.config);
        // A fresh app's first start counts exactly one use.
        assertEquals(1, core.localMgr.currentConfig.appUseTimes);
    }
}
