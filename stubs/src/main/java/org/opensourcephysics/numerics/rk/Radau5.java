/*
 * Stand-in for the framework's Radau5 type, an implicit method of order 5 that no served package
 * has; it integrates with the explicit Dormand-Prince 5(4) method of Dopri5 instead (see README,
 * "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** Integrates as {@link Dopri5}, of the same order 5. */
public class Radau5 extends Dopri5 {
  public Radau5(ODE ode) {
    super(ode);
  }
}
