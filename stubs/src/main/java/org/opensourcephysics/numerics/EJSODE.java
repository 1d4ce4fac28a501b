/*
 * Stand-in for the framework's EJSODE type, which no registry serves; written from the calls in
 * the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics;

/** An ODE of the model together with the solver that advances it. */
public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  /** Chooses a solver by a short name; returns the class name, or null when no solver matches. */
  String setSolverClass(String solverName);
}
