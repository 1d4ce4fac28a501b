/*
 * Stand-in for the framework's ODESolverInterpolator type, which no registry serves; written from
 * the calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics;

/**
 * A one-step method for an ODE whose last state entry is the independent variable. A fixed-step
 * method needs only a constructor taking the ODE and {@link #fixedStep}.
 */
public abstract class ODESolverInterpolator {
  protected final ODE ode;
  protected double absTol = 1e-6, relTol = 1e-6;
  protected double internalStepSize = 0.1;

  public ODESolverInterpolator(ODE ode) {
    this.ode = ode;
  }

  public ODE getODE() {
    return ode;
  }

  /** Sets the absolute and relative tolerances that adaptive methods keep to. */
  public void setTolerances(double abs, double rel) {
    absTol = abs;
    relTol = rel;
  }

  public void setInternalStepSize(double h) {
    internalStepSize = h;
  }

  public double getInternalStepSize() {
    return internalStepSize;
  }

  /** Advances state in place by exactly one step h of the method. */
  public abstract void fixedStep(double[] state, double h);

  /**
   * Makes one attempt to advance state in place by at most maxStep and returns the step taken;
   * an adaptive method that rejects its attempt returns 0, leaving state as it was and the
   * internal step size shrunk. This one takes a fixed step of the internal step size.
   */
  public double internalStep(double[] state, double maxStep) {
    double h = Math.min(internalStepSize, maxStep);
    fixedStep(state, h);
    return h;
  }
}
