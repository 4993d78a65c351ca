/*
 * Holds a display label and a Locale for one language choice. Entries are ordered by label with a
 * shared Collator, so Arrays.sort gives a locale-aware alphabetical list.
 */
package com.bririrex.app.sdk.service.language;

import java.text.Collator;
import java.util.Locale;

public class LanguageItem implements Comparable {
	/**
	 * The Collator is taken for the default locale once, at class load. The label field is
	 * package-visible so LanguageMgr can rewrite it.
	 */
	static final Collator collator = Collator.getInstance();
	String label;
	Locale locale;

	public LanguageItem(String label, Locale locale) {
		this.label = label;
		this.locale = locale;
	}

    public int compareByLabel(LanguageItem another) {
        return collator.compare(label, another.label);
    }

	public String getLabel() {
		return label;
	}

	public Locale getLocale() {
		return locale;
	}

    @Override
    public int compareTo(Object another) {
        return compareByLabel((LanguageItem) another);
	}
	
	@Override
	public String toString() {
		return this.label;
	}
}
