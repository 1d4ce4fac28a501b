/*
 * Stand-in for the framework's GeneralStateEvent type, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics;

/** An event that happens where a function of the state crosses zero. */
public interface GeneralStateEvent {
  /** 2: the event happens where evaluate changes sign. */
  int getTypeOfEvent();

  /** 0: the crossing is found by bisection. */
  int getRootFindingMethod();

  int getMaxIterations();

  double getTolerance();

  double evaluate(double[] state);

  /** Runs at the crossing; true asks the solver to reinitialize from the state it leaves. */
  boolean action();
}
