/*
 * Stand-in for the simulation runtime library, which no registry serves: a slider over doubles
 * from a minimum to a maximum, showing its value with a DecimalFormat pattern. Its listeners hear
 * only the user's moves.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	private double minimum = 0, maximum = 1, value;
	private DecimalFormat format = new DecimalFormat();
	private boolean placing;

	public JSliderDouble() {
		super(0,STEPS,0);
		setBorder(BorderFactory.createTitledBorder(""));
	}
	public double getDoubleValue() { return value; }
	public void setDoubleValue(double value) {
		this.value = value;
		place();
	}
	public void setDoubleMinimum(double minimum) {
		this.minimum = minimum;
		place();
	}
	public void setDoubleMaximum(double maximum) {
		this.maximum = maximum;
		place();
	}
	public void setFormat(String pattern) {
		format = new DecimalFormat(pattern);
		place();
	}
	private void place() {
		placing = true;
		setValue((int) Math.round((value-minimum)/(maximum-minimum)*STEPS));
		placing = false;
		showValue();
	}
	private void showValue() {
		((TitledBorder) getBorder()).setTitle(format.format(value));
		repaint();
	}
	@Override
	protected void fireStateChanged() {
		if (placing) return;
		value = minimum+getValue()*(maximum-minimum)/STEPS;
		showValue();
		super.fireStateChanged();
	}
}
