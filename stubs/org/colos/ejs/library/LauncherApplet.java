/*
 * Stand-in for the simulation runtime library, which no registry serves: the applet that runs a
 * simulation and shows its main window's content in place of the window.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public abstract class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The frame that holds the applet, else null. */
	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	/** Moves the content of the model's window into the applet; the window stays hidden. */
	public void captureWindow(Model model, String name) {
		setContentPane((Container) ((ControlWindow) ((EjsControl) model._getView()).getElement(name)).capture());
	}

	public abstract void _reset();
	public abstract void _initialize();
}
