/*
 * Checks that a locale put in SdkConfig.presetLocale is applied by syncSystemLocale to the app's
 * resources, stored as the row's language, and read back by a new LocaleManager.
 */
package com.bririrex.app.sdk.bz.c.locale;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.c.config.VConfigDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PresetLocaleTest {

    @After
    public void clearPreset() {
        // presetLocale is static, so it is reset to keep later tests in the same run from seeing
        // it.
        SdkConfig.presetLocale = null;
    }

    @Test
    public void presetLanguageIsAppliedAtStartAndKept() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts the app in US English, so the switch below can be seen.
        assertEquals(Locale.US, context.getResources().getConfiguration().locale);
        SdkConfig.presetLocale = Locale.SIMPLIFIED_CHINESE;
        // as VApplication does after starting the SDK
        SdkCore.getInstance().localMgr.syncSystemLocale();
        assertEquals(Locale.SIMPLIFIED_CHINESE, context.getResources().getConfiguration().locale);
        assertEquals("zh", new VConfigDao(context).loadConfigs().get(0).language);
        // the next start reads it back from the settings row
        assertEquals(Locale.SIMPLIFIED_CHINESE, new LocaleManager(context).getLocale());
    }
}
