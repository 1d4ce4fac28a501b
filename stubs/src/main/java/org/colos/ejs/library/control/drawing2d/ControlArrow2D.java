/*
 * Stand-in for the framework's ControlArrow2D class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/** An arrow in a drawing panel. */
public class ControlArrow2D extends ControlElement2D {
  public ControlArrow2D() { super(new ElementArrow()); }

  @Override
  protected void apply(String property, Object value) {
    ElementArrow arrow = (ElementArrow) element;
    switch (property) {
      case "lineColor": arrow.lineColor = toColor(value); break;
      case "fillColor": arrow.fillColor = toColor(value); break;
      case "lineWidth": arrow.lineWidth = (float) toDouble(value); break;
      default: super.apply(property, value);
    }
  }
}
