/*
 * Stand-in for the framework's ElementArrow class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

/** An arrow from (x, y) to (x + sizeX, y + sizeY). */
public class ElementArrow extends Element {
  private static final int HEAD = 8;
  public Color lineColor = Color.BLACK, fillColor = Color.BLACK;
  public float lineWidth = 1;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    if (x0 == x1 && y0 == y1) return;
    g.setStroke(new BasicStroke(lineWidth));
    g.setColor(lineColor);
    g.drawLine(x0, y0, x1, y1);
    double angle = Math.atan2(y1 - y0, x1 - x0);
    Polygon head = new Polygon();
    head.addPoint(x1, y1);
    head.addPoint((int) (x1 - HEAD * Math.cos(angle - 0.4)), (int) (y1 - HEAD * Math.sin(angle - 0.4)));
    head.addPoint((int) (x1 - HEAD * Math.cos(angle + 0.4)), (int) (y1 - HEAD * Math.sin(angle + 0.4)));
    g.setColor(fillColor);
    g.fill(head);
  }
}
