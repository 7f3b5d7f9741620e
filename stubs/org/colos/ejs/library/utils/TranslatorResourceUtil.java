/*
 * Stand-in for the simulation runtime library, which no registry serves: texts from a resource
 * bundle, with the caller's default where the bundle or the key is missing.
 */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
	private final String bundleName;

	public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

	public String getString(String key, String defaultText) {
		try { return ResourceBundle.getBundle(bundleName).getString(key); }
		catch (MissingResourceException exc) { return defaultText; }
	}
}
