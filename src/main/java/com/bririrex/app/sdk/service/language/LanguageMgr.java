/*
 * Serves as a lazily created MsgService singleton for language handling. It picks a Locale from a
 * list of "ll_CC" codes and applies it to the app and system Resources. It then broadcasts the
 * change as message 65537 to listeners registered on getInstance(). It also builds sorted
 * LanguageItem lists from SdkConfig.Languages.supportedLocales.
 */
package com.bririrex.app.sdk.service.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.service.MsgService;
import com.bririrex.app.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class LanguageMgr  extends MsgService{

    private static LanguageMgr instance;

    private LanguageMgr(Context context) {
        super(context);
	}

    /**
     * Creation uses double-checked locking and reads the context from SdkCore, so SdkCore's
     * context must be set before the first call.
     */
    public static LanguageMgr getInstance(){
        if(instance==null){
            synchronized(LanguageMgr.class){
             if(instance==null){
                 instance = new LanguageMgr(SdkCore.getInstance().context);
             }
            }
        }
        return instance;
    }
	
	/**
	 * Uppercases only the first character. An empty string, or one that already starts with an
	 * uppercase character, is returned unchanged.
	 */
	private static String capitalize(String s) {
		if (s.length() == 0)
			return s;
		char first = s.charAt(0);
		char capitalized = Character.toUpperCase(first);
		if (first == capitalized)
			return s;
		StringBuilder builder = new StringBuilder(s);
		builder.setCharAt(0, capitalized);
		return builder.toString();
	}
	
    public static ArrayList getSupportedLanguages() {
        ArrayList list = new ArrayList();
        list.add("zh_CN");
        list.add("en_US");
        return list;
    }
	/**
	 * A null or empty list returns the default locale. If the list contains the current
	 * "language_country" code (case ignored), that code is used; otherwise the first entry is
	 * used. Only "zh_CN" and "en_US" map to a Locale, and any other code yields the default.
	 * Example: default en_GB with the list [zh_CN, en_US] returns SIMPLIFIED_CHINESE.
	 */
	public static Locale matchLocale(ArrayList newList) {
		// First try an exact match
		Locale currentLocale = Locale.getDefault();
        if (newList == null || newList.isEmpty()) {
            return currentLocale;
        }
		boolean sameConfig = false;
		String currLang = currentLocale.getLanguage() + "_" + currentLocale.getCountry();
        for (int i = 0; i < newList.size(); i++) {
            if (((String) newList.get(i)).equalsIgnoreCase(currLang)) {
				sameConfig = true;
			}
		}
        String newLang = sameConfig ? currLang : ((String) newList.get(0));
        if (newLang.equals("zh_CN")) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (newLang.equals("en_US")) {
            return Locale.US;
        } else {
            return currentLocale;
        }
    }

    /**
     * The configuration is updated only when the locale differs by reference from the current one.
     * A null locale returns false with no dispatch, unless the configuration's locale is already
     * null. Every other path dispatches 65537, even when nothing changed, records the locale in
     * SdkConfig.currentLocale and returns true.
     */
    public static boolean setLocale(Context context, Locale locale) {
		boolean changed = true;
		// Change the system setting
		Resources res = context.getResources();
		Configuration config = res.getConfiguration();
		if (config.locale != locale) {
			if (locale == null) {
				Logger.warn("LanguageMgr", "setting language Locale instance can not find.");
                return false;
            } else {
                config.locale = locale;
				Logger.info("LanguageMgr", "new Language  is : " + locale.getLanguage().toString());
				res.updateConfiguration(config, null);
				Resources.getSystem().updateConfiguration(config, null);
			}
		}
		// Notify listeners of the language change
        getInstance().dispatch(65537, locale);
		SdkConfig.currentLocale = locale;
		return changed;
	}
	
	/**
	 * Sorting the shared supportedLocales array in place puts codes of the same language next to
	 * each other, which the adjacency check below relies on. Codes that are not five characters
	 * long are skipped.
	 */
	public static LanguageItem[] buildLocaleList(Context context, String[] localeNames, String[] nativeLocaleNames) {
        String[] locales = SdkConfig.Languages.supportedLocales;
		Arrays.sort(locales);
		LanguageItem[] languages = new LanguageItem[locales.length];

		int finalSize = 0;
		for (int i = 0; i < locales.length; i++) {
			String locale = locales[i];
            if (locale.length() != 5) {
				continue;
			}
			String lang = locale.substring(0,2);
			String country = locale.substring(3,5);
			Locale loc = new Locale(lang, country);
			if (finalSize == 0) {
				Logger.info("LanguageMgr", "adding initial " + capitalize(loc.getDisplayLanguage(loc)));
                languages[finalSize++] = new LanguageItem(capitalize(loc.getDisplayLanguage(loc)), loc);
            } else if (languages[finalSize-1].locale.getLanguage().equals(lang)) {
                languages[finalSize-1].label = capitalize(getLocaleLabel(languages[finalSize-1].locale,
                        localeNames, nativeLocaleNames));
                languages[finalSize++] = new LanguageItem(
                        capitalize(getLocaleLabel(loc, localeNames, nativeLocaleNames)), loc);
            } else {
                String displayName;
                // Codes are sorted before this loop, so "zz_ZZ" gets "Pseudo..." only when it is
                // not the first code kept; as the first code it gets its display language.
                if (locale.equals("zz_ZZ")) {
                    displayName = "Pseudo...";
                } else {
					displayName = capitalize(loc.getDisplayLanguage(loc));
				}
                languages[finalSize++] = new LanguageItem(displayName, loc);
			}
		}

		// The array is trimmed to the entries kept and then sorted by label through the Collator,
		// so the final order is alphabetical by label, not by code.
		LanguageItem[] finalList = new LanguageItem[finalSize];
        for (int i = 0; i < finalSize; i++) {
            finalList[i] = languages[i];
        }

		Arrays.sort(finalList);
		return finalList;
	}

    /**
     * Returns the native name paired by index with an exact toString match such as "en_US".
     * Without a match it falls back to the locale's display name in its own language.
     * nativeLocaleNames must be at least as long as localeNames.
     */
    private static String getLocaleLabel(Locale loc, String[] localeNames, String[] nativeLocaleNames) {
		String langCountry = loc.toString();
        for (int i = 0; i < localeNames.length; i++) {
            if (localeNames[i].equals(langCountry)) {
                return nativeLocaleNames[i];
            }
        }
        return loc.getDisplayName(loc);
    }

}
