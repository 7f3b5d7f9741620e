/*
 * Stand-in for the simulation runtime library, which no registry serves: a slider whose moves
 * write its variable and run its drag action.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() { slider.addChangeListener(event -> variableChanged(slider.getDoubleValue())); }
	@Override
	public Object getObject() { return slider; }
	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "variable": slider.setDoubleValue(toDouble(value)); break;
			case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
			case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
			case "format": slider.setFormat(value.toString()); break;
		}
	}
}
