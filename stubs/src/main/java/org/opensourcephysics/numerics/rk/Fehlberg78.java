/*
 * Stand-in for the framework's Fehlberg78 type, which no registry serves; written from the calls
 * in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/** The 7(8) method of {@link Fehlberg8}, advancing with the 7th-order solution instead. */
public class Fehlberg78 extends EmbeddedRungeKutta {
  private static final double W = Fehlberg8.W;
  private static final double[] B = {
    W, 0, 0, 0, 0, 34.0 / 105, 9.0 / 35, 9.0 / 35, 9.0 / 280, 9.0 / 280, W, 0, 0};
  private static final double[] E = {W, 0, 0, 0, 0, 0, 0, 0, 0, 0, W, -W, -W};

  public Fehlberg78(ODE ode) {
    super(ode, Fehlberg8.C, Fehlberg8.A, B, E, 7);
  }
}
