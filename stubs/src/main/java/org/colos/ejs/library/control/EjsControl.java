/*
 * Stand-in for the framework's EjsControl class, which no registry serves; written from the calls
 * in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.tools.ResourceLoader;

/** Holds the named elements of a view, the variables they follow and the targets of their actions. */
public class EjsControl {
  private static int defaultScreen = -1;

  private final String windowName;
  private final Frame frame;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Set<String> listened = new HashSet<>();
  private boolean updateSimulation = true;

  /** With a window name and a frame, the window element of that name lives in that frame. */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.windowName = windowName;
    this.frame = frame;
    targets.put(null, simulation);
  }

  /** The screen that windows are shown on, where there is one. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  /** The frame given for the named window, or null. */
  public Frame getFrame(String name) { return name.equals(windowName) ? frame : null; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    element.added(name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  /** The named element's component; for a window, its content. */
  public Component getComponent(String name) {
    ControlElement element = getElement(name);
    return element instanceof ControlWindow ? ((ControlWindow) element).getContent() : (Component) element.getObject();
  }

  public void initialize() { elements.values().forEach(ControlElement::reset); }

  public void reset() { elements.values().forEach(ControlElement::reset); }

  /** Pushes the model's values, then refreshes every element. */
  public void update() {
    propagateValues();
    elements.values().forEach(ControlElement::refresh);
  }

  /** Sets the view's variables from the model; views override it. */
  public void propagateValues() { }

  /** Copies a variable changed in the view back to the model; views override it. */
  public void read(String variable) { }

  /** While off, a change made by an element is not sent back to the model. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The stand-in's elements have no menus. */
  public void addElementsMenuEntries() { }

  /** An element's change of this variable reaches the model through read(variable). */
  public void addListener(String variable) { listened.add(variable); }

  public void setValue(String variable, double value) { values.put(variable, value); }

  public void setValue(String variable, boolean value) { values.put(variable, value); }

  public double getDouble(String variable) { return ControlElement.toDouble(values.get(variable)); }

  public boolean getBoolean(String variable) { return ControlElement.toBoolean(values.get(variable)); }

  boolean hasVariable(String variable) { return values.containsKey(variable); }

  Object getValue(String variable) { return values.get(variable); }

  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation && listened.contains(variable)) read(variable);
  }

  /** Calls "target.method()", or "method()" on the simulation; returns its result. */
  Object invoke(String call) {
    if (call == null) return null;
    int dot = call.indexOf('.');
    Object target = targets.get(dot < 0 ? null : call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1, call.indexOf('(')));
      method.setAccessible(true);
      return method.invoke(target);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException("Cannot call " + call, exc);
    }
  }
}
