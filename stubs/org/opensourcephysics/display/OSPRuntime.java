/*
 * Stand-in for the simulation runtime library, which no registry serves: run-time settings and the
 * Swing look and feel.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean loadTranslatorTool = true;
	public static boolean loadExportTool = true;
	private static boolean launcherMode;

	public static void setLauncherMode(boolean mode) { launcherMode = mode; }
	public static boolean isLauncherMode() { return launcherMode; }

	/** Sets an installed look and feel by its name or class name; frames get its decoration when asked. */
	public static void setLookAndFeel(boolean decorateFrames, String lookAndFeel) {
		JFrame.setDefaultLookAndFeelDecorated(decorateFrames);
		JDialog.setDefaultLookAndFeelDecorated(decorateFrames);
		String className = lookAndFeel;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
		try { UIManager.setLookAndFeel(className); }
		catch (Exception exc) { System.err.println("Look and feel not set: "+lookAndFeel+" ("+exc+")"); }
	}
}
