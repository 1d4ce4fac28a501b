/*
 * Stand-in for the framework's ZenoEffectListener type, which no registry serves; written from
 * the calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.numerics;

/** Told when an event is met again at the time of the last one. */
public interface ZenoEffectListener {
  /** May change the state; true lets the step go on past the event. */
  boolean zenoEffectAction(GeneralStateEvent event, double[] state);
}
