/*
 * Stand-in for the framework's DrawingPanel2D class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * A panel that draws its drawables in world coordinates, between the minimum and maximum on each
 * axis; with autoscale on, an axis grows from them to take in the data.
 */
public class DrawingPanel2D extends JPanel {
  private final List<Drawable> drawables = new CopyOnWriteArrayList<>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean autoscaleX, autoscaleY;
  /** The scales of the last painting. */
  protected double xmin, xmax, ymin, ymax;
  /** Room left around the drawing area. */
  protected Insets gutters = new Insets(0, 0, 0, 0);

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void setMinimumX(double value) { minimumX = value; }

  public void setMaximumX(double value) { maximumX = value; }

  public void setMinimumY(double value) { minimumY = value; }

  public void setMaximumY(double value) { maximumY = value; }

  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }

  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    xmin = minimumX; xmax = maximumX; ymin = minimumY; ymax = maximumY;
    for (Drawable drawable : drawables) {
      double[] extent = drawable.getExtent();
      if (extent == null) continue;
      if (autoscaleX) { xmin = Math.min(xmin, extent[0]); xmax = Math.max(xmax, extent[1]); }
      if (autoscaleY) { ymin = Math.min(ymin, extent[2]); ymax = Math.max(ymax, extent[3]); }
    }
    if (xmax <= xmin) xmax = xmin + 1;
    if (ymax <= ymin) ymax = ymin + 1;
    Graphics2D g2 = (Graphics2D) g.create();
    g2.clipRect(gutters.left, gutters.top, getWidth() - gutters.left - gutters.right, getHeight() - gutters.top - gutters.bottom);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }

  public int xToPix(double x) {
    return gutters.left + (int) Math.round((x - xmin) / (xmax - xmin) * (getWidth() - gutters.left - gutters.right));
  }

  public int yToPix(double y) {
    return getHeight() - gutters.bottom - (int) Math.round((y - ymin) / (ymax - ymin) * (getHeight() - gutters.top - gutters.bottom));
  }
}
