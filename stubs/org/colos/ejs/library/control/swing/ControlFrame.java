/*
 * Stand-in for the simulation runtime library, which no registry serves: a frame of a view, shown
 * on the control's default screen when there is one.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlWindow {
	private final JFrame frame = new JFrame();
	private Point location = new Point();

	@Override
	public Object getObject() { return frame; }
	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "title": frame.setTitle(value.toString()); break;
			case "layout": frame.setLayout(toLayout(value)); break;
			case "visible": show((Boolean) value); break;
			case "location": location = toPoint(value); frame.setLocation(location); break;
			case "size": Point size = toPoint(value); frame.setSize(new Dimension(size.x,size.y)); break;
			case "exit": frame.setDefaultCloseOperation((Boolean) value ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE); break;
			case "background": frame.getContentPane().setBackground(toColor(value)); break;
		}
	}
	@Override
	protected void setVisible(boolean visible) {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = EjsControl.getDefaultScreen();
		if (visible && screen>=0 && screen<screens.length) {
			Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
			frame.setLocation(bounds.x+location.x,bounds.y+location.y);
		}
		frame.setVisible(visible);
	}
	/** "x,y" */
	private static Point toPoint(Object value) {
		String[] parts = value.toString().split(",");
		return new Point(Integer.parseInt(parts[0].trim()),Integer.parseInt(parts[1].trim()));
	}
	/** "border", or "FLOW:alignment,hgap,vgap" */
	static java.awt.LayoutManager toLayout(Object value) {
		String text = value.toString();
		if (!text.startsWith("FLOW:")) return new BorderLayout();
		String[] parts = text.substring(5).split(",");
		int align = "left".equals(parts[0]) ? FlowLayout.LEFT : "right".equals(parts[0]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
		return new FlowLayout(align,Integer.parseInt(parts[1]),Integer.parseInt(parts[2]));
	}
}
