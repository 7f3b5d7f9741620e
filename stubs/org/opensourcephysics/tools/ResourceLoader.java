/*
 * Stand-in for the simulation runtime library, which no registry serves: finds a resource on the
 * class path or at an address, through the search paths.
 */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	/** The first of path+name (a leading "./" dropped) that exists, else null. */
	public static URL getResource(String name) {
		if (name.startsWith("./")) name = name.substring(2);
		for (String path : searchPaths) {
			URL url = ResourceLoader.class.getClassLoader().getResource(path.replaceFirst("^/","")+name);
			if (url==null) {
				try {
					url = new URL(path+name);
					url.openStream().close();
				} catch (IOException exc) { url = null; }
			}
			// The URL itself is returned here; OSP's own ResourceLoader returns a Resource.
			if (url!=null) return url;
		}
		return null;
	}
}
