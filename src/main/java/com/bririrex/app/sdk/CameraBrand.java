package com.bririrex.app.sdk;

import java.util.Locale;

/**
 * The brands the app can be built for. Each has the locale used when nothing is stored and the
 * lowercase Wi-Fi name prefixes of its cameras ("*" takes any name).
 */
public enum CameraBrand {
    DDPai(Locale.ENGLISH, "dashcam_"),
    Custom_eroad(Locale.ENGLISH, "*"),
    Custom_NE(Locale.ENGLISH, "*"),
    Custom_philips(Locale.ENGLISH, "*"),
    Custom_kupai(Locale.SIMPLIFIED_CHINESE, "*"),
    Autoculus(Locale.ENGLISH, "*"),
    Youmera(Locale.ENGLISH, "*"),
    Custom_DOD(Locale.ENGLISH, "*"),
    Custom_SOOCOO(Locale.ENGLISH, "*");

    public final Locale defaultLocale;
    public final String[] prefixes;

    CameraBrand(Locale defaultLocale, String... prefixes) {
        this.defaultLocale = defaultLocale;
        this.prefixes = prefixes;
    }
}
