/*
 * Stand-in for the simulation runtime library, which no registry serves: a line through points.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon implements PlottingPanel2D.Drawable {
	/** The x values, then the y values. */
	public volatile double[][] data = { {}, {} };
	public Color color = Color.BLACK;
	public float lineWidth = 1;

	@Override
	public void draw(Graphics2D g, PlottingPanel2D panel) {
		double[][] points = data;
		Path2D.Double path = new Path2D.Double();
		for (int i=0; i<points[0].length; i++) {
			if (i==0) path.moveTo(panel.xToPixel(points[0][i]),panel.yToPixel(points[1][i]));
			else path.lineTo(panel.xToPixel(points[0][i]),panel.yToPixel(points[1][i]));
		}
		g.setColor(color);
		g.setStroke(new BasicStroke(lineWidth));
		g.draw(path);
	}
	@Override
	public double[] getRangeY() {
		double[] range = { Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY };
		for (double y : data[1]) {
			range[0] = Math.min(range[0],y);
			range[1] = Math.max(range[1],y);
		}
		return range;
	}
}
