/*
 * Stand-in for the simulation runtime library, which no registry serves: a plotting panel that
 * draws its child elements.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Only these six properties take effect in this stub; the library's plotting panel takes others
 * too, such as axis titles.
 */
public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D();

	@Override
	public Object getObject() { return panel; }
	@Override
	protected void add(ControlElement child) { panel.addDrawable((PlottingPanel2D.Drawable) child.getObject()); }
	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "title": panel.title = value.toString(); break;
			case "autoscaleY": panel.autoscaleY = (Boolean) value; break;
			case "minimumX": panel.minimumX = toDouble(value); break;
			case "maximumX": panel.maximumX = toDouble(value); break;
			case "minimumY": panel.minimumY = toDouble(value); break;
			case "maximumY": panel.maximumY = toDouble(value); break;
		}
		panel.repaint();
	}
	@Override
	public void update() {
		super.update();
		panel.repaint();
	}
}
