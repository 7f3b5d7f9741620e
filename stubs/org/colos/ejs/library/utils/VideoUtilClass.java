/*
 * Stand-in for the simulation runtime library, which no registry serves: the video utility, which
 * nothing here uses.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
