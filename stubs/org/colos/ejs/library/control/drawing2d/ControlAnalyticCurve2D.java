/*
 * Stand-in for the simulation runtime library, which no registry serves: a curve of "points"
 * values of "variable" from "min" to "max", through "functionx" and "functiony". The functions are
 * evaluated with exp4j; their other names are read from the view's table on each update.
 */
package org.colos.ejs.library.control.drawing2d;

import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class ControlAnalyticCurve2D extends ControlElement {
	private final ElementPolygon curve = new ElementPolygon();
	private int points;
	private double min, max;
	private String variable, functionx, functiony;

	@Override
	public Object getObject() { return curve; }
	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "points": points = (int) toDouble(value); break;
			case "min": min = toDouble(value); break;
			case "max": max = toDouble(value); break;
			case "variable": variable = value.toString(); break;
			case "functionx": functionx = value.toString(); break;
			case "functiony": functiony = value.toString(); break;
			case "lineColor": curve.color = toColor(value); break;
			case "lineWidth": curve.lineWidth = (float) toDouble(value); break;
		}
	}
	@Override
	public void update() {
		super.update();
		if (variable==null || functionx==null || functiony==null) return;
		curve.data = new double[][] { evaluate(functionx), evaluate(functiony) };
	}
	private double[] evaluate(String function) {
		Map<String,Double> values = control.getDoubleValues();
		values.remove(variable);
		Expression expression = new ExpressionBuilder(function).variable(variable).variables(values.keySet()).build().setVariables(values);
		double[] result = new double[points];
		for (int i=0; i<points; i++) result[i] = expression.setVariable(variable,min+i*(max-min)/(points-1)).evaluate();
		return result;
	}
}
