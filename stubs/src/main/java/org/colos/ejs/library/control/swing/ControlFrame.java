/*
 * Stand-in for the framework's ControlFrame class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

/** A frame of a view: its own, or the frame that the view was given for it. */
public class ControlFrame extends ControlWindow {
  private final JPanel content = new JPanel(new BorderLayout());
  private Frame frame;

  @Override
  protected void added(String name) {
    frame = control.getFrame(name);
    if (frame == null) frame = new JFrame(defaultScreen());
    frame.add(content);
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  public JComponent getContent() { return content; }

  @Override
  protected Window getWindow() { return frame; }

  @Override
  protected void addChild(ControlElement child, String position) {
    content.add((Component) child.getObject(), ControlPanel.constraint(position));
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": frame.setSize(toSize(value)); break;
      case "layout": content.setLayout(ControlPanel.layout(value.toString())); break;
      case "visible": show(toBoolean(value)); break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit":
        // Closing ends the program, except in launcher mode, where it only closes the window.
        if (toBoolean(value) && frame instanceof JFrame) {
          ((JFrame) frame).setDefaultCloseOperation(OSPRuntime.isLauncherMode() ? WindowConstants.DISPOSE_ON_CLOSE : WindowConstants.EXIT_ON_CLOSE);
        }
        break;
      default: // waitForReset: the stand-in builds the whole view before it shows it
    }
  }

  /** The default screen's configuration where there is such a screen, else null for the usual one. */
  private static GraphicsConfiguration defaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    return screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration() : null;
  }
}
