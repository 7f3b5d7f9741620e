/*
 * Stand-in for the simulation runtime library, which no registry serves: a button bound to a
 * boolean variable, showing textOn/imageOn and running actionOn while it is true, textOff/imageOff
 * and actionOff while it is false.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private boolean on = true;
	private String textOn, textOff;
	private Icon imageOn, imageOff;

	public ControlTwoStateButton() { button.addActionListener(event -> invokeAction(on ? "actionOn" : "actionOff")); }
	@Override
	public Object getObject() { return button; }
	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "variable": on = (Boolean) value; break;
			case "textOn": textOn = value.toString(); break;
			case "textOff": textOff = value.toString(); break;
			case "imageOn": imageOn = toIcon(value); break;
			case "imageOff": imageOff = toIcon(value); break;
		}
		button.setText(on ? textOn : textOff);
		button.setIcon(on ? imageOn : imageOff);
	}
}
