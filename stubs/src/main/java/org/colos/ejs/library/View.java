/*
 * Stand-in for the framework's View type, which no registry serves; written from the calls in the
 * project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** The view of a simulation, as the model and the simulation loop reach it. */
public interface View {
  /** The named element's component; for a window, its content. */
  Component getComponent(String name);

  ControlElement getConfigurableElement(String name);

  /** Clears what the view has drawn so far. */
  void initialize();

  /** Pushes the model's values to the view and refreshes every element. */
  void update();

  /** Restores the view's constant properties and clears what it has drawn. */
  void reset();
}
