/*
 * Stand-in for the simulation runtime library, which no registry serves: an element of a view.
 * A property's value is an action, a variable of the table or a "%target.method()%" expression
 * (both re-read on each update), or a constant: a number, true/false, a text in double quotes or a
 * keyword.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ControlElement {
	private static final Set<String> ACTIONS = Set.of("action","actionOn","actionOff","dragaction","_ejs_SecondAction_");
	protected EjsControl control;
	protected String name;
	private String position;
	private final Map<String,String> bindings = new LinkedHashMap<String,String>();
	private final Map<String,String> actions = new HashMap<String,String>();

	public abstract Object getObject();
	/** Takes a property's value; properties that the element does not use are ignored. */
	protected abstract void apply(String property, Object value);

	public ControlElement setProperty(String property, String value) {
		bindings.remove(property);
		if (ACTIONS.contains(property)) actions.put(property,value);
		else if ("position".equals(property)) position = value;
		else if ("parent".equals(property)) control.getElement(value).add(this);
		else if (value.startsWith("%") || control.isVariable(value)) {
			bindings.put(property,value);
			apply(property,control.evaluate(value));
		}
		else apply(property,constant(value));
		return this;
	}
	private static Object constant(String value) {
		if (value.length()>1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1,value.length()-1);
		if ("true".equals(value) || "false".equals(value)) return Boolean.valueOf(value);
		try { return Double.valueOf(value); }
		catch (NumberFormatException exc) { return value; }
	}

	/** Adds a child's component, at its position ("center", "south"...) in a border layout. */
	protected void add(ControlElement child) {
		String at = child.position==null ? null : child.position.substring(0,1).toUpperCase()+child.position.substring(1);
		((Container) getObject()).add((Component) child.getObject(),at);
	}
	public void update() { bindings.forEach((property, value) -> apply(property,control.evaluate(value))); }

	/** Runs the action, then the second action. */
	protected void invokeAction(String property) {
		if (actions.get(property)==null) return;
		control.invoke(actions.get(property));
		if (actions.get("_ejs_SecondAction_")!=null) control.invoke(actions.get("_ejs_SecondAction_"));
	}
	/** The user changed the element's value: it goes to its variable, then the drag action runs. */
	protected void variableChanged(Object value) {
		control.variableChanged(bindings.get("variable"),value);
		invokeAction("dragaction");
	}

	protected static double toDouble(Object value) { return ((Number) value).doubleValue(); }
	protected static Color toColor(Object value) {
		try { return (Color) Color.class.getField(value.toString().toUpperCase()).get(null); }
		catch (ReflectiveOperationException exc) { return Color.BLACK; }
	}
	protected static Icon toIcon(Object value) {
		java.net.URL url = ControlElement.class.getResource(value.toString());
		return url==null ? null : new ImageIcon(url);
	}
}
