/*
 * Stand-in for the simulation runtime library, which no registry serves: a locale that the
 * simulation can show, or the default one.
 */
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
	private static final String DEFAULT_NAME = "_default_";
	private static final LocaleItem DEFAULT_ITEM = new LocaleItem(DEFAULT_NAME);
	private final String name;

	private LocaleItem(String name) { this.name = name; }

	/** The default item for "_default_", an item for an available locale's name, else null. */
	public static LocaleItem getLocaleItem(String name) {
		if (DEFAULT_NAME.equals(name)) return DEFAULT_ITEM;
		for (Locale locale : Locale.getAvailableLocales())
			if (locale.toString().equals(name)) return new LocaleItem(name);
		return null;
	}
	public boolean isDefaultItem() { return DEFAULT_NAME.equals(name); }
	@Override
	public boolean equals(Object other) { return other instanceof LocaleItem && name.equals(((LocaleItem) other).name); }
	@Override
	public int hashCode() { return name.hashCode(); }
}
