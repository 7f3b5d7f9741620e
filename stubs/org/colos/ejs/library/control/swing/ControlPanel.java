/*
 * Stand-in for the simulation runtime library, which no registry serves: a panel of a view.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() { return panel; }
	@Override
	protected void apply(String property, Object value) {
		if ("layout".equals(property)) panel.setLayout(ControlFrame.toLayout(value));
		if ("borderType".equals(property))
			panel.setBorder(BorderFactory.createEtchedBorder(value.toString().startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
	}
}
