/*
 * Stand-in for the framework's InteractiveTrace class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The points a moving value has taken, drawn as a line or as dots. */
public class InteractiveTrace implements Drawable {
  private final List<double[]> points = new ArrayList<>();
  public Color color = Color.BLACK;
  public boolean connected = true;
  /** When set, a point equal to the last one is not taken again. */
  public boolean norepeat;

  public synchronized void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y });
  }

  public synchronized void clear() { points.clear(); }

  @Override
  public synchronized double[] getExtent() {
    if (points.isEmpty()) return null;
    double[] extent = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      extent[0] = Math.min(extent[0], point[0]);
      extent[1] = Math.max(extent[1], point[0]);
      extent[2] = Math.min(extent[2], point[1]);
      extent[3] = Math.max(extent[3], point[1]);
    }
    return extent;
  }

  @Override
  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    int previousX = 0, previousY = 0;
    for (int i = 0; i < points.size(); i++) {
      int x = panel.xToPix(points.get(i)[0]), y = panel.yToPix(points.get(i)[1]);
      if (connected && i > 0) g.drawLine(previousX, previousY, x, y);
      else g.fillOval(x - 1, y - 1, 3, 3);
      previousX = x;
      previousY = y;
    }
  }
}
