/*
 * Stand-in for the simulation runtime library, which no registry serves: a view's elements, its
 * table of variables and the targets whose methods its expressions and actions call.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

public class EjsControl {
	private static int defaultScreen;
	private final Simulation defaultTarget;
	private final String name;
	private final Frame frame;
	private final Map<String,Object> targets = new HashMap<String,Object>();
	private final Map<String,Object> values = new HashMap<String,Object>();
	private final Set<String> listeners = new HashSet<String>();
	private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
	private boolean updateSimulation = true;
	private URL userCodebase;

	public EjsControl(Simulation defaultTarget, String name, Frame frame) {
		this.defaultTarget = defaultTarget;
		this.name = name;
		this.frame = frame;
	}

	public static void setDefaultScreen(int screen) { defaultScreen = screen; }
	public static int getDefaultScreen() { return defaultScreen; }
	public void addTarget(String targetName, Object target) { targets.put(targetName,target); }
	public void setUserCodebase(URL codebase) { userCodebase = codebase; }
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	public void setValue(String variable, double value) { values.put(variable,value); }
	public void setValue(String variable, boolean value) { values.put(variable,value); }
	public double getDouble(String variable) { return (Double) values.get(variable); }
	public boolean isVariable(String variable) { return values.containsKey(variable); }
	public Map<String,Double> getDoubleValues() {
		Map<String,Double> doubles = new HashMap<String,Double>();
		values.forEach((variable, value) -> { if (value instanceof Double) doubles.put(variable,(Double) value); });
		return doubles;
	}
	public void addListener(String variable) { listeners.add(variable); }
	/** An element wrote a variable: a listened one is read back into the model. */
	void variableChanged(String variable, Object value) {
		if (variable==null || !isVariable(variable)) return;
		values.put(variable,value);
		if (updateSimulation && listeners.contains(variable)) read(variable);
	}

	/** Filled by the view: pushes the model's values into the table. */
	public void propagateValues() { }
	/** Filled by the view: copies a variable from the table into the model. */
	public void read(String variable) { }
	/** The elements keep their properties; the next update gives them the model's values. */
	public void initialize() { }
	public void reset() { }
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.update();
	}

	/** A variable of the table, or the result of "%target.method()%". */
	Object evaluate(String value) { return value.startsWith("%") ? invoke(value) : values.get(value); }
	/** Calls "target.method()", or "method()" on the default target. */
	Object invoke(String call) {
		String expression = call.replace("%","").trim();
		int dot = expression.indexOf('.');
		Object target = dot<0 ? defaultTarget : targets.get(expression.substring(0,dot));
		try { return target.getClass().getMethod(expression.substring(dot+1,expression.indexOf('('))).invoke(target); }
		catch (ReflectiveOperationException exc) { throw new IllegalStateException(call,exc); }
	}

	public ControlElement addElement(ControlElement element, String elementName) {
		element.control = this;
		element.name = elementName;
		elements.put(elementName,element);
		return element;
	}
	public ControlElement getElement(String elementName) { return elements.get(elementName); }
	public ControlElement getConfigurableElement(String elementName) { return getElement(elementName); }
	/** The element's component; a window gives its content pane. */
	public Component getComponent(String elementName) { return component(getElement(elementName).getObject()); }
	private static Component component(Object object) {
		return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
	}
	/** The window named as this control, when a frame is given, goes into another program's frame. */
	public boolean isEmbedded(String elementName) { return frame!=null && elementName.equals(name); }

	/** A right-click menu on every component of the view, opening the description pages. */
	public void addElementsMenuEntries() {
		JPopupMenu menu = new JPopupMenu();
		menu.add("Description").addActionListener(event -> defaultTarget.showDescription());
		for (ControlElement element : elements.values()) {
			Object object = element.getObject();
			if (object instanceof Component && component(object) instanceof JComponent) ((JComponent) component(object)).setComponentPopupMenu(menu);
		}
	}
}
