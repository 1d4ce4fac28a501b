/*
 * Stand-in for the framework's CashKarp45 type, which no registry serves; written from the calls
 * in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The Cash-Karp 4(5) method, 6 stages, advancing with the 5th-order solution. */
public class CashKarp45 extends EmbeddedRungeKutta {
  private static final double[] C = {0, 0.2, 0.3, 0.6, 1, 0.875};
  private static final double[][] A = {
    {},
    {0.2},
    {3.0 / 40, 9.0 / 40},
    {0.3, -0.9, 1.2},
    {-11.0 / 54, 2.5, -70.0 / 27, 35.0 / 27},
    {1631.0 / 55296, 175.0 / 512, 575.0 / 13824, 44275.0 / 110592, 253.0 / 4096}};
  private static final double[] B = {37.0 / 378, 0, 250.0 / 621, 125.0 / 594, 0, 512.0 / 1771};
  private static final double[] E = {
    -277.0 / 64512, 0, 6925.0 / 370944, -6925.0 / 202752, -277.0 / 14336, 277.0 / 7084};

  public CashKarp45(ODE ode) {
    super(ode, C, A, B, E, 4);
  }
}
