/*
 * Stand-in for the framework's ElementImage class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

/** An image centred at (x, y), stretched to sizeX by sizeY times scaleY. */
public class ElementImage extends Element {
  public Image image;
  public double scaleY = 1;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    int left = panel.xToPix(x - Math.abs(sizeX) / 2), right = panel.xToPix(x + Math.abs(sizeX) / 2);
    int top = panel.yToPix(y + Math.abs(sizeY * scaleY) / 2), bottom = panel.yToPix(y - Math.abs(sizeY * scaleY) / 2);
    g.drawImage(image, left, top, right - left, bottom - top, null);
  }
}
