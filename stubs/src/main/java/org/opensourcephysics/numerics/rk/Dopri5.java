/*
 * Stand-in for the framework's Dopri5 type, which no registry serves; hands the work on to
 * commons-math3 (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.ODE;

/** The adaptive Dormand-Prince 5(4) method. */
public class Dopri5 extends CommonsMathSolver {
  public Dopri5(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double h, double abs, double rel) {
    return new DormandPrince54Integrator(h, h, abs, rel);
  }
}
