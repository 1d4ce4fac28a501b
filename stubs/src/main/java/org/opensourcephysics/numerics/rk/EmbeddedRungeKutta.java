/*
 * Stand-in for the framework's embedded Runge-Kutta solvers, which no registry serves; written from
 * the calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * An adaptive embedded Runge-Kutta method given by its Butcher tableau. The last state entry, the
 * independent variable, moves by c[i]*h in the stages and by h in a step.
 */
public abstract class EmbeddedRungeKutta extends ODESolverInterpolator {
  private static final double SAFETY = 0.9, MIN_FACTOR = 0.2, MAX_FACTOR = 5;
  private final double[] c, b, e;
  private final double[][] a;
  private final double exponent;
  private double[][] k;
  private double[] stage;

  /**
   * @param c the nodes; a the stage rows, a[i] of length i; b the weights the step advances with;
   *     e the weights of the error estimate (b minus the embedded weights); order the lower order
   *     of the pair, so that the error estimate is O(h^(order+1))
   */
  protected EmbeddedRungeKutta(ODE ode, double[] c, double[][] a, double[] b, double[] e,
      int order) {
    super(ode);
    this.c = c;
    this.a = a;
    this.b = b;
    this.e = e;
    exponent = -1.0 / (order + 1);
  }

  @Override
  public void fixedStep(double[] state, double h) {
    stages(state, h);
    advance(state, h);
  }

  /** One attempt with error control, never longer than maxStep; 0 when rejected. */
  @Override
  public double internalStep(double[] state, double maxStep) {
    double h = Math.min(internalStepSize, maxStep);
    stages(state, h);
    double err = 0;
    for (int m = 0; m < state.length - 1; m++) {
      double y = Math.max(Math.abs(state[m]), Math.abs(state[m] + h * sum(b, m)));
      err = Math.max(err, Math.abs(h * sum(e, m)) / (absTol + relTol * y));
    }
    double factor = SAFETY * Math.pow(err, exponent);
    if (!(err <= 1)) { // NaN too
      internalStepSize = h * (factor > MIN_FACTOR ? factor : MIN_FACTOR);
      return 0;
    }
    advance(state, h);
    internalStepSize = h * Math.min(MAX_FACTOR, factor);
    return h;
  }

  /** Fills k with the stage rates of a step h from state. */
  private void stages(double[] state, double h) {
    int n = state.length;
    if (k == null || stage.length != n) {
      k = new double[c.length][n];
      stage = new double[n];
    }
    for (int i = 0; i < c.length; i++) {
      for (int m = 0; m < n - 1; m++) {
        double s = 0;
        for (int j = 0; j < i; j++) {
          s += a[i][j] * k[j][m];
        }
        stage[m] = state[m] + h * s;
      }
      stage[n - 1] = state[n - 1] + c[i] * h;
      ode.getRate(stage, k[i]);
    }
  }

  private void advance(double[] state, double h) {
    int n = state.length;
    for (int m = 0; m < n - 1; m++) {
      state[m] += h * sum(b, m);
    }
    state[n - 1] += h;
  }

  private double sum(double[] w, int m) {
    double s = 0;
    for (int i = 0; i < w.length; i++) {
      s += w[i] * k[i][m];
    }
    return s;
  }
}
