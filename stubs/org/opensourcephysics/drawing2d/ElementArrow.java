/*
 * Stand-in for the simulation runtime library, which no registry serves: an arrow from x,y by
 * sizeX,sizeY, with a head when asked.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow implements PlottingPanel2D.Drawable {
	public volatile double x, y, sizeX, sizeY;
	public boolean head;
	public Color color = Color.BLACK;

	@Override
	public void draw(Graphics2D g, PlottingPanel2D panel) {
		double x0 = panel.xToPixel(x), y0 = panel.yToPixel(y), x1 = panel.xToPixel(x+sizeX), y1 = panel.yToPixel(y+sizeY);
		g.setColor(color);
		// The line width of 2 and the 10-pixel head are fixed in this stub, while the library's
		// arrow sets them through its style.
		g.setStroke(new BasicStroke(2));
		g.draw(new Line2D.Double(x0,y0,x1,y1));
		if (!head) return;
		double angle = Math.atan2(y1-y0,x1-x0);
		Path2D.Double tip = new Path2D.Double();
		tip.moveTo(x1,y1);
		tip.lineTo(x1-10*Math.cos(angle-0.4),y1-10*Math.sin(angle-0.4));
		tip.lineTo(x1-10*Math.cos(angle+0.4),y1-10*Math.sin(angle+0.4));
		tip.closePath();
		g.fill(tip);
	}
	@Override
	public double[] getRangeY() { return new double[] { Math.min(y,y+sizeY), Math.max(y,y+sizeY) }; }
}
