/*
 * Stand-in for the framework's Qss3 type, a quantized-state method of order 3 that no served
 * package has; it integrates with the explicit Bogacki-Shampine 2(3) method instead (see README,
 * "Stand-ins").
 */
package org.opensourcephysics.numerics.qss;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.BogackiShampine23;

/** Integrates as {@link BogackiShampine23}, of the same order 3. */
public class Qss3 extends BogackiShampine23 {
  public Qss3(ODE ode) {
    super(ode);
  }
}
