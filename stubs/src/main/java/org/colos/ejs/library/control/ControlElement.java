/*
 * Stand-in for the framework's ControlElement class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of a view, configured by named properties. A value "%target.method()%" is evaluated
 * on each update, a value that names a variable of the view follows that variable, anything else
 * is a constant. Action properties name a method to call on a target.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS = List.of("action", "actionOn", "actionOff", "_ejs_SecondAction_");

  protected EjsControl control;
  private final Map<String, String> bound = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  /** The Swing component or the drawable of this element. */
  public abstract Object getObject();

  /** Applies a property: a String for a constant, a Double or Boolean for a bound value. */
  protected abstract void apply(String property, Object value);

  /** Adds a child element to this one, at a border-layout position or null. */
  protected void addChild(ControlElement child, String position) {
    throw new UnsupportedOperationException("An element of this kind holds no others");
  }

  /** Called once the element is in its view under this name. */
  protected void added(String name) { }

  /** Clears what the element has drawn. */
  protected void reset() { }

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (property.equals("position")) position = value;
    else if (property.equals("parent")) control.getElement(value).addChild(this, position);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) bound.put(property, value.substring(1, value.length() - 1));
    else if (control.hasVariable(value)) bound.put(property, value);
    else apply(property, value);
    return this;
  }

  /** Takes the current values of the bound properties. */
  protected void refresh() {
    bound.forEach((property, source) -> apply(property, source.endsWith(")") ? control.invoke(source) : control.getValue(source)));
  }

  /** Changes the variable that a property follows, as the user does through the element. */
  protected void changeVariable(String property, Object value) {
    String variable = bound.get(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** Runs an action property, then the element's second action. */
  protected void act(String property) {
    control.invoke(actions.get(property));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) { return Boolean.parseBoolean(value.toString()); }

  /** A colour by its name in java.awt.Color, such as red, RED or GRAY. */
  protected static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(value.toString()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown colour " + value, exc);
    }
  }

  /** A size given as "width,height". */
  protected static Dimension toSize(Object value) {
    String[] parts = value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }
}
