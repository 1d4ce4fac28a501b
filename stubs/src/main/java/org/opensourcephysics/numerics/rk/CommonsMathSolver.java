/*
 * Stand-in for the framework's Runge-Kutta solvers that commons-math3 also has, which no registry
 * serves; hands the work on to commons-math3 (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Makes each step a commons-math3 integration over exactly h of the whole state, the independent
 * variable included; commons-math3's own time runs from 0 to h.
 */
public abstract class CommonsMathSolver extends ODESolverInterpolator
    implements FirstOrderDifferentialEquations {
  protected CommonsMathSolver(ODE ode) {
    super(ode);
  }

  /**
   * A commons-math3 integrator that steps by h; an adaptive one keeps to the tolerances abs and
   * rel with h as its only allowed step, so that it rejects a step by throwing.
   */
  protected abstract FirstOrderIntegrator integrator(double h, double abs, double rel);

  /** Exactly one step h: with tolerances that no error reaches, an adaptive one accepts it. */
  @Override
  public void fixedStep(double[] state, double h) {
    step(state, h, integrator(h, Double.MAX_VALUE, Double.MAX_VALUE));
  }

  /** One step with the error control of commons-math3; on a rejection, its smaller step is kept. */
  @Override
  public double internalStep(double[] state, double maxStep) {
    double h = Math.min(internalStepSize, maxStep);
    try {
      step(state, h, integrator(h, absTol, relTol));
      return h;
    } catch (NumberIsTooSmallException rejected) {
      internalStepSize = rejected.getArgument().doubleValue();
      return 0;
    }
  }

  private void step(double[] state, double h, FirstOrderIntegrator integrator) {
    double t = state[state.length - 1];
    integrator.integrate(this, 0, state, h, state);
    state[state.length - 1] = t + h;
  }

  @Override
  public int getDimension() {
    return ode.getState().length;
  }

  @Override
  public void computeDerivatives(double t, double[] y, double[] yDot) {
    ode.getRate(y, yDot);
  }
}
