/*
 * Stand-in for the simulation runtime library, which no registry serves: a window of a view.
 * While windows are kept hidden, those asked to show wait; a window that goes into another
 * program's frame or into an applet never shows by itself.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
	private static boolean keepHidden;
	private static final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow>();
	private boolean captured;

	public static void setKeepHidden(boolean hidden) {
		keepHidden = hidden;
		if (hidden) return;
		for (ControlWindow window : new ArrayList<ControlWindow>(waiting)) window.show(true);
		waiting.clear();
	}
	protected void show(boolean visible) {
		if (visible && keepHidden) waiting.add(this);
		else if (!visible || !(captured || control.isEmbedded(name))) setVisible(visible);
	}
	protected abstract void setVisible(boolean visible);

	/** Hands the window's content to an applet; the window stays hidden. */
	public Component capture() {
		captured = true;
		setVisible(false);
		return control.getComponent(name);
	}
}
