/*
 * Stand-in for the simulation runtime library, which no registry serves: a button that runs its
 * action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() { button.addActionListener(event -> invokeAction("action")); }
	@Override
	public Object getObject() { return button; }
	@Override
	protected void apply(String property, Object value) {
		if ("text".equals(property)) button.setText(value.toString());
		if ("image".equals(property)) button.setIcon(toIcon(value));
	}
}
