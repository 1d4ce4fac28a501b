/*
 * Stand-in for the framework's ControlTwoStateButton class, which no registry serves; written
 * from the calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button with two states, following a boolean variable: while it is true the button shows
 * imageOn and a press runs actionOn, otherwise imageOff and actionOff. A press flips the variable.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on;
  private Icon iconOn, iconOff;

  @Override
  protected void pressed() {
    boolean wasOn = on;
    changeVariable("variable", !wasOn);
    act(wasOn ? "actionOn" : "actionOff");
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": iconOn = ResourceLoader.getIcon(value.toString()); break;
      case "imageOff": iconOff = ResourceLoader.getIcon(value.toString()); break;
      default: super.apply(property, value);
    }
    button.setIcon(on ? iconOn : iconOff);
  }
}
