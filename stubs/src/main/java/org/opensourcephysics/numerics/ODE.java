/*
 * Stand-in for the framework's ODE type, which no registry serves; written from the calls in the
 * project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics;

/** A system of first-order ordinary differential equations; the last state entry is the independent variable. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
