/*
 * Stand-in for the framework's ODEInterpolatorEventSolver type, which no registry serves; written
 * from the calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

/**
 * Advances the ODE's own state array in place with a solver, stopping at state events. The last
 * state entry is the independent variable.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<>();
  private final List<ZenoEffectListener> listeners = new ArrayList<>();
  private double stepSize = 0.1, userInternalStep = 0.1;
  private int maxInternalSteps = 10000;
  private boolean exceptions;
  private int errorCode;
  private String errorMessage = "";
  private GeneralStateEvent lastEvent;
  private double lastEventTime = Double.NaN;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public ODESolverInterpolator getSolver() {
    return solver;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    setInternalStepSize(stepSize);
    lastEvent = null;
    reinitialize();
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setInternalStepSize(double h) {
    userInternalStep = h;
    solver.setInternalStepSize(h);
  }

  public void setMaximumInternalSteps(int n) {
    maxInternalSteps = n;
  }

  public void setTolerances(double abs, double rel) {
    solver.setTolerances(abs, rel);
  }

  // The stand-in always starts from the given internal step and locates events by re-stepping
  // from the start of the internal step, so these two settings are accepted and ignored.
  public void setEstimateFirstStep(boolean estimate) {}

  public void setBestInterpolation(boolean best) {}

  /** When on, errors throw an IllegalStateException instead of only setting the error code. */
  public void setEnableExceptions(boolean enable) {
    exceptions = enable;
  }

  public void addEvent(GeneralStateEvent event) {
    events.add(event);
  }

  /** Removes the events; the Zeno listeners stay. */
  public void removeAllEvents() {
    events.clear();
  }

  public void addZenoEffectListener(ZenoEffectListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  /** Restarts from the ODE's current state. */
  public void reinitialize() {
    errorCode = 0;
    errorMessage = "";
  }

  /** Restarts from the ODE's current state with the internal step size the user set last. */
  public void userReinitialize() {
    solver.setInternalStepSize(userInternalStep);
    reinitialize();
  }

  /** Advances by the step size, or less when an event or error stops it; returns the step taken. */
  public double step() {
    return advance(stepSize, false);
  }

  /** Advances by one internal step, or less when an event or error stops it. */
  public double maxStep() {
    return advance(Double.POSITIVE_INFINITY, true);
  }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** 0 when fine, 1 after too many internal steps, 2 when an event's crossing was not found. */
  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  private double advance(double length, boolean once) {
    reinitialize();
    double[] state = solver.getODE().getState();
    int n = state.length;
    double done = 0;
    for (int attempts = 1; ; attempts++) {
      if (attempts > maxInternalSteps) {
        return fail(1, "Too many internal steps: over " + maxInternalSteps + " attempts", done);
      }
      double[] start = state.clone();
      double remaining = length - done;
      double h = solver.internalStep(state, remaining);
      if (h == 0) continue;
      GeneralStateEvent first = null;
      double[] firstState = null;
      double firstTime = h;
      for (GeneralStateEvent event : events) {
        double f0 = event.evaluate(start), f1 = event.evaluate(state);
        if (f0 == 0 || !crossed(f0, f1)) continue;
        double lo = 0, hi = h;
        double[] far = state.clone();
        for (int i = 0; Math.abs(f1) > event.getTolerance(); i++) {
          if (i >= event.getMaxIterations()) {
            System.arraycopy(far, 0, state, 0, n);
            return fail(2, "Crossing of " + event + " not found in " + i + " iterations", done + hi);
          }
          double mid = (lo + hi) / 2;
          double[] trial = start.clone();
          solver.fixedStep(trial, mid);
          double fm = event.evaluate(trial);
          if (crossed(f0, fm)) {
            hi = mid;
            far = trial;
            f1 = fm;
          } else {
            lo = mid;
          }
        }
        if (first == null || hi < firstTime) {
          first = event;
          firstTime = hi;
          firstState = far;
        }
      }
      if (first == null) {
        done += h;
        if (once || h >= remaining) return done;
        continue;
      }
      System.arraycopy(firstState, 0, state, 0, n);
      done += firstTime;
      double t = state[n - 1];
      if (first == lastEvent && Math.abs(t - lastEventTime) <= first.getTolerance()) {
        boolean goOn = false;
        for (ZenoEffectListener listener : listeners) {
          goOn |= listener.zenoEffectAction(first, state);
        }
        if (goOn && !once && firstTime < remaining) continue;
        return done;
      }
      lastEvent = first;
      lastEventTime = t;
      if (first.action()) reinitialize();
      return done;
    }
  }

  /** Whether the value has gone from the sign of f0 to zero or the other sign. */
  private static boolean crossed(double f0, double f) {
    return f == 0 || (f0 > 0 ? f < 0 : f > 0);
  }

  private double fail(int code, String message, double done) {
    errorCode = code;
    errorMessage = message;
    if (exceptions) throw new IllegalStateException(message);
    return done;
  }
}
