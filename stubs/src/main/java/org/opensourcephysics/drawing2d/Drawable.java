/*
 * Part of the stand-in for the framework's 2D drawing, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Something a drawing panel draws. */
public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);

  /** The data's {xmin, xmax, ymin, ymax} for autoscaling, or null when it has none. */
  default double[] getExtent() { return null; }
}
