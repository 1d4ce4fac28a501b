/*
 * Stand-in for the framework's Dopri853 type, which no registry serves; hands the work on to
 * commons-math3 (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.opensourcephysics.numerics.ODE;

/** The adaptive Dormand-Prince 8(5,3) method. */
public class Dopri853 extends CommonsMathSolver {
  public Dopri853(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double h, double abs, double rel) {
    return new DormandPrince853Integrator(h, h, abs, rel);
  }
}
