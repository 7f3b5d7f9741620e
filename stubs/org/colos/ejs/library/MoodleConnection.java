/*
 * Stand-in for the Moodle server's connection, which is not rebuilt here: it only holds the applet
 * and the simulation that it was made for.
 */
package org.colos.ejs.library;

public class MoodleConnection {
	private final LauncherApplet applet;
	private final Simulation simulation;

	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
		this.applet = applet;
		this.simulation = simulation;
	}
}
