/*
 * Stand-in for the framework's ControlTrace class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that takes the point (x, y) at each update of the view. */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "norepeat": trace.norepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "color": trace.color = toColor(value); break;
      default: // no other property is used
    }
  }

  @Override
  protected void refresh() {
    super.refresh();
    trace.addPoint(x, y);
  }

  @Override
  protected void reset() { trace.clear(); }
}
