/*
 * Stand-in for the framework's ControlImage2D class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/** An image in a drawing panel. */
public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(new ElementImage()); }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("imageFile")) ((ElementImage) element).image = ResourceLoader.getImage(value.toString());
    else if (property.equals("scaley")) ((ElementImage) element).scaleY = toDouble(value);
    else super.apply(property, value);
  }
}
