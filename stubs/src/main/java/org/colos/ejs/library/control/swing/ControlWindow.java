/*
 * Stand-in for the framework's ControlWindow class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

/** A window of a view. While windows are kept hidden, those asked to show wait for the release. */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final Set<ControlWindow> WAITING = new LinkedHashSet<>();
  private boolean captured;

  public abstract JComponent getContent();

  protected abstract Window getWindow();

  public static synchronized void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    WAITING.forEach(window -> window.show(true));
    WAITING.clear();
  }

  /** Shows or hides the window. */
  protected void show(boolean visible) {
    synchronized (ControlWindow.class) {
      if (visible && keepHidden) {
        WAITING.add(this);
        return;
      }
    }
    if (captured) return;
    Window window = getWindow();
    SwingUtilities.invokeLater(() -> window.setVisible(visible));
  }

  /** The window's content is shown elsewhere; the window stays hidden from now on. */
  public void capture() {
    synchronized (ControlWindow.class) { WAITING.remove(this); }
    captured = true;
    getWindow().setVisible(false);
  }
}
