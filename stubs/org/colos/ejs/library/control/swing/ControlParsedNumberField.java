/*
 * Stand-in for the simulation runtime library, which no registry serves: a field that shows its
 * value with the DecimalFormat pattern of "format".
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private final JTextField field = new JTextField(5);
	private DecimalFormat format = new DecimalFormat();
	private double value;

	@Override
	public Object getObject() { return field; }
	@Override
	protected void apply(String property, Object newValue) {
		if ("variable".equals(property)) value = toDouble(newValue);
		if ("format".equals(property)) format = new DecimalFormat(newValue.toString());
		field.setText(format.format(value));
	}
}
