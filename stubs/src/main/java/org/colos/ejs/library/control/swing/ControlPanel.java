/*
 * Stand-in for the framework's ControlPanel class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel that holds other elements. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child, String position) {
    panel.add((Component) child.getObject(), constraint(position));
  }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("layout")) panel.setLayout(layout(value.toString()));
    else if (property.equals("size")) panel.setPreferredSize(toSize(value));
    // borderType is cosmetic and ignored
  }

  /** "border", or "FLOW:alignment,hgap,vgap" with alignment left, center or right. */
  static LayoutManager layout(String value) {
    if (!value.startsWith("FLOW:")) return new BorderLayout();
    String[] parts = value.substring(5).split(",");
    int alignment = parts[0].equals("left") ? FlowLayout.LEFT : parts[0].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
    return new FlowLayout(alignment, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
  }

  /** A border-layout position such as "south", or null for none. */
  static String constraint(String position) {
    return position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1);
  }
}
