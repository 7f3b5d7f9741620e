/*
 * Stand-in for the simulation runtime library, which no registry serves: an arrow from x,y by
 * sizeX,sizeY.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement {
	private final ElementArrow arrow = new ElementArrow();

	@Override
	public Object getObject() { return arrow; }
	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "x": arrow.x = toDouble(value); break;
			case "y": arrow.y = toDouble(value); break;
			case "sizeX": arrow.sizeX = toDouble(value); break;
			case "sizeY": arrow.sizeY = toDouble(value); break;
			case "style": arrow.head = "ARROW".equals(value); break;
			case "fillColor": arrow.color = toColor(value); break;
		}
	}
}
