/*
 * Stand-in for the framework's BogackiShampine23 type, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The Bogacki-Shampine 2(3) method, 4 stages, advancing with the 3rd-order solution. */
public class BogackiShampine23 extends EmbeddedRungeKutta {
  private static final double[] C = {0, 0.5, 0.75, 1};
  private static final double[][] A = {{}, {0.5}, {0, 0.75}, {2.0 / 9, 1.0 / 3, 4.0 / 9}};
  private static final double[] B = {2.0 / 9, 1.0 / 3, 4.0 / 9, 0};
  private static final double[] E = {-5.0 / 72, 1.0 / 12, 1.0 / 9, -1.0 / 8};

  public BogackiShampine23(ODE ode) {
    super(ode, C, A, B, E, 2);
  }
}
