/*
 * Part of the stand-in for the framework's 2D drawing, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.drawing2d;

/** A drawable placed at (x, y) with a size, in world coordinates. */
public abstract class Element implements Drawable {
  public double x, y, sizeX, sizeY;
}
