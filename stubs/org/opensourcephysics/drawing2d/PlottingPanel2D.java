/*
 * Stand-in for the simulation runtime library, which no registry serves: a plot with a title,
 * axes and its drawables, over a fixed x range and a y range that may be autoscaled to the data.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
	/** Something drawn in the plot. */
	public interface Drawable {
		/**
		 * This stub's Drawable is nested and takes the graphics first, unlike the library's
		 * org.opensourcephysics.display.Drawable, whose draw takes the DrawingPanel first.
		 */
		void draw(Graphics2D g, PlottingPanel2D panel);
		/** The lowest and highest y of the data. */
		double[] getRangeY();
	}
	private static final int LEFT = 55, RIGHT = 15, TOP = 30, BOTTOM = 30;
	public volatile String title = "";
	public volatile double minimumX, maximumX = 1, minimumY, maximumY = 1;
	public volatile boolean autoscaleY;
	private final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();
	private double low, high;

	public PlottingPanel2D() { setBackground(Color.WHITE); }
	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
		repaint();
	}
	public double xToPixel(double x) { return LEFT+(x-minimumX)/(maximumX-minimumX)*(getWidth()-LEFT-RIGHT); }
	public double yToPixel(double y) { return getHeight()-BOTTOM-(y-low)/(high-low)*(getHeight()-TOP-BOTTOM); }

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		low = minimumY;
		high = maximumY;
		// Only y can be autoscaled in this stub, to the bare data range, while the library's
		// panels can autoscale x as well.
		if (autoscaleY) {
			low = Double.POSITIVE_INFINITY;
			high = Double.NEGATIVE_INFINITY;
			for (Drawable drawable : drawables) {
				low = Math.min(low,drawable.getRangeY()[0]);
				high = Math.max(high,drawable.getRangeY()[1]);
			}
			if (!(high>low)) {
				low = minimumY;
				high = maximumY;
			}
		}
		int width = getWidth()-LEFT-RIGHT, height = getHeight()-TOP-BOTTOM;
		g.setColor(Color.BLACK);
		g.drawString(title,(getWidth()-g.getFontMetrics().stringWidth(title))/2,TOP-10);
		g.drawRect(LEFT,TOP,width,height);
		for (int i=0; i<=10; i++) {
			int x = (int) xToPixel(minimumX+i*(maximumX-minimumX)/10);
			g.drawLine(x,TOP+height,x,TOP+height-4);
			g.drawString(String.format("%.3g",minimumX+i*(maximumX-minimumX)/10),x-12,TOP+height+15);
		}
		for (int i=0; i<=5; i++) {
			int y = (int) yToPixel(low+i*(high-low)/5);
			g.drawLine(LEFT,y,LEFT+4,y);
			g.drawString(String.format("%.3g",low+i*(high-low)/5),5,y+5);
		}
		g.clipRect(LEFT,TOP,width+1,height+1);
		for (Drawable drawable : drawables) drawable.draw(g,this);
		g.dispose();
	}
}
