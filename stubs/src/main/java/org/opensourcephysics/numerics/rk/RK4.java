/*
 * Stand-in for the framework's RK4 type, which no registry serves; hands the work on to
 * commons-math3 (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;

/** The classical Runge-Kutta method, 4th order. */
public class RK4 extends CommonsMathSolver {
  public RK4(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double h, double abs, double rel) {
    return new ClassicalRungeKuttaIntegrator(h);
  }
}
