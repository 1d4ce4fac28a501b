/*
 * Stand-in for the framework's PlottingPanel2D class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.text.DecimalFormat;

/** A drawing panel with a framed plotting area, its title, axis titles and axis ranges. */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat NUMBER = new DecimalFormat("0.##");
  private String title = "", titleX = "", titleY = "";

  public PlottingPanel2D() { gutters = new Insets(20, 50, 30, 10); }

  public void setTitle(String title) { this.title = title; }

  public void setTitleX(String title) { titleX = title; }

  public void setTitleY(String title) { titleY = title; }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int left = gutters.left, top = gutters.top, right = getWidth() - gutters.right, bottom = getHeight() - gutters.bottom;
    FontMetrics metrics = g.getFontMetrics();
    int ascent = metrics.getAscent();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, right - left, bottom - top);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, top - 5);
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 4);
    g.drawString(label(xmin), left, bottom + ascent);
    g.drawString(label(xmax), right - metrics.stringWidth(label(xmax)), bottom + ascent);
    g.drawString(label(ymin), left - 2 - metrics.stringWidth(label(ymin)), bottom);
    g.drawString(label(ymax), left - 2 - metrics.stringWidth(label(ymax)), top + ascent);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.rotate(-Math.PI / 2);
    g2.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2, ascent);
    g2.dispose();
  }

  private static String label(double value) { return NUMBER.format(value + 0.0); } // no "-0"
}
