/*
 * Stand-in for the framework's Euler type, which no registry serves; hands the work on to
 * commons-math3 (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;
import org.opensourcephysics.numerics.ODE;

/** Euler's method, 1st order. */
public class Euler extends CommonsMathSolver {
  public Euler(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double h, double abs, double rel) {
    return new EulerIntegrator(h);
  }
}
