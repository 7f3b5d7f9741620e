/*
 * Stand-in for the simulation runtime library, which no registry serves: what the simulation calls
 * on its view.
 */
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
	void reset();
	void initialize();
	void update();
	Component getComponent(String name);
}
