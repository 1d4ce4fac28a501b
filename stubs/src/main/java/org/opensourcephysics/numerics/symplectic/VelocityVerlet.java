/*
 * Stand-in for the framework's VelocityVerlet type, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.symplectic;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The velocity Verlet method, 2nd order. The state is (position, velocity) pairs, then the
 * independent variable; the rate of a velocity is its acceleration.
 */
public class VelocityVerlet extends ODESolverInterpolator {
  public VelocityVerlet(ODE ode) {
    super(ode);
  }

  @Override
  public void fixedStep(double[] state, double h) {
    int n = state.length;
    double[] a0 = new double[n], a1 = new double[n];
    ode.getRate(state, a0);
    double[] v = state.clone();
    for (int i = 0; i + 1 < n - 1; i += 2) {
      state[i] += h * state[i + 1] + h * h / 2 * a0[i + 1];
      state[i + 1] += h * a0[i + 1];
    }
    state[n - 1] += h;
    // The acceleration may depend on the velocity (drag), so the second one is taken at the
    // predicted velocity v + h a0 before the velocity gets the mean of the two.
    ode.getRate(state, a1);
    for (int i = 1; i < n - 1; i += 2) {
      state[i] = v[i] + h / 2 * (a0[i] + a1[i]);
    }
  }
}
