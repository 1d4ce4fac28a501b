/*
 * Stand-in for the framework's connection to a course server, which no registry serves and this
 * program never calls: it only keeps what it is given (see README, "Stand-ins").
 */
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
