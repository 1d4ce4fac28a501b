/*
 * Stand-in for the framework's EulerRichardson type, which no registry serves; hands the work on to
 * commons-math3 (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.ODE;

/** The midpoint method, 2nd order. */
public class EulerRichardson extends CommonsMathSolver {
  public EulerRichardson(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double h, double abs, double rel) {
    return new MidpointIntegrator(h);
  }
}
