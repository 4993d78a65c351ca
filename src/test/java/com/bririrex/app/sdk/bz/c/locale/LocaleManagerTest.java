/*
 * Checks that LocaleManager keeps its settings in a single stored row. A second manager made after
 * the app's start reads the same row, counts a second use and sees the locale set through the
 * first. A crash count is then written to that same row.
 */
package com.bririrex.app.sdk.bz.c.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.c.config.VConfigDao;
import com.bririrex.app.sdk.bz.c.model.VConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {

    @Test
    public void settingsRowIsLoadedCountedAndSaved() {
        Context context = RuntimeEnvironment.getApplication();
        LocaleManager started = SdkCore.getInstance().localMgr;
        // The locale is stored in the row, and below it reads back as language "ja".
        assertTrue(started.setLocale(Locale.JAPAN));

        // a second start reads the same row back and counts one more use
        LocaleManager again = new LocaleManager(context);
        assertEquals(started.currentConfig.recordId, again.currentConfig.recordId);
        assertEquals(2, again.currentConfig.appUseTimes);
        assertEquals(Locale.JAPAN, again.getLocale());

        again.incrementCrashNum();
        List<VConfig> rows = new VConfigDao(context).loadConfigs();
        // Still one row, so a new manager reuses the stored row instead of adding another.
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).crashNum);
        assertEquals("ja", rows.get(0).language);
    }
}
