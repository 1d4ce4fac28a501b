/*
 * Stand-in for the framework's LauncherApplet class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlWindow;

/** An applet that runs a simulation, in its own frame or inside itself. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Shows the content of the model's named window inside the applet; the window stays hidden. */
  public void captureWindow(Model model, String windowName) {
    View view = model._getView();
    ((ControlWindow) view.getConfigurableElement(windowName)).capture();
    getContentPane().add(view.getComponent(windowName), BorderLayout.CENTER);
  }
}
