/*
 * Exercises the falling-body simulation end to end by building the model as its main does, then
 * checking it through direct steps, clicks on its window's buttons, start options, named pages and
 * solvers, description pages by locale, and its applet form. A free-falling figure and a figure
 * with quadratic drag are compared with closed-form results, so an integration error shows up as a
 * numeric mismatch. Each test gets a fresh model and view from start, and close pauses the timer
 * and disposes the frame so no running timer or window reaches the next test.
 */
package users.sgeducation.LTL.falling_with_resistance_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.rk.Euler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import applethost.AppletPage;

/** The program's jobs, through the model as main starts it and the buttons of its window. */
public class FallingWithResistanceTest {
  /**
   * GROUND is the height at which the ground event should stop the fall; EVENT_TOLERANCE bounds
   * how far from it the stop may land.
   */
  private static final double GROUND = -286, EVENT_TOLERANCE = 1e-5;
  private falling_with_resistance model;
  private falling_with_resistanceView view;

  @Before
  public void start() {
    String[] args = {};
    // The common initialization must succeed before the constructor runs; the view is read once,
    // so every test checks the same view the model updates.
    assertTrue(falling_with_resistance._common_initialization(args));
    model = new falling_with_resistance(args);
    view = model._view;
  }

  @After
  public void close() {
    // Pausing first stops the Swing timer, so no frame runs against the disposed window.
    model._pause();
    ((Window) view.drawingFrame).dispose();
  }

  private static void press(JButton button) throws Exception {
    // invokeAndWait returns only after the click's handlers have run on the event thread, so the
    // next assertion sees the new state.
    SwingUtilities.invokeAndWait(() -> button.doClick(0));
  }

  private void stepToGround() {
    // The ground event clears enable; with dt = 0.05 it fires after about 152 steps (t ≈ 7.56),
    // and the cap of 200 ends the loop when the event is switched off.
    for (int i = 0; i < 200 && model.enable; i++) model._step();
  }

  @Test
  public void stepAdvancesBothFigures() throws Exception {
    // Twenty steps of 0.05 give t = 1.0; without drag y = -g t²/2 = -5 and vy = -g t = -10 with g
    // = 10.
    for (int i = 0; i < 20; i++) press(view.stepFWD);
    assertEquals(1.0, model.t, 1e-12);
    assertEquals(-5.0, model.manY, 1e-9);
    assertEquals(-10.0, model.manVy, 1e-9);
    // Against v' = (0.5 k v^2 - m g)/m: v = -vt tanh(g t / vt), y = -(vt^2 / g) ln cosh(g t / vt)
    double vt = Math.sqrt(2 * 70 * 10 / 1.68), x = 10 * model.t / vt;
    // vt = sqrt(833.3) ≈ 28.87 and x ≈ 0.346 at t = 1, so the drag figure falls at about 9.62,
    // just slower than the free one.
    assertEquals(-vt * Math.tanh(x), model.manDragVy, 1e-6);
    assertEquals(-vt * vt / 10 * Math.log(Math.cosh(x)), model.manDragY, 1e-6);
    // Drag is 0.84 · 9.62² ≈ 77.7, so accel = (77.7 - 700)/70 ≈ -8.89, still downward.
    assertEquals(0.5 * 1.68 * model.manDragVy * model.manDragVy, model.dragF, 1e-9);
    assertEquals((model.dragF - 700) / 70, model.accel, 1e-9);
    assertEquals(model.manY, view.manImage.y, 0);
    // The arrow's length is the drag divided by 50, about 1.55 here.
    assertEquals(model.dragF / 50, view.manDragArrow.sizeY, 0);
    assertArrayEquals(new double[] { 0, 1, 0, 5 }, view.manTrace.getExtent(), 1e-9);
    // -accel shrinks from 10 as drag grows, so the trace's lowest value is the current one.
    assertEquals(-model.accel, view.manDragTrace3.getExtent()[2], 1e-9);
  }

  @Test
  public void playRunsNineteenFramesASecondUntilPaused() throws Exception {
    press(view.playPauseButton);
    assertTrue(model._simulation.isPlaying());
    Thread.sleep(1000);
    assertTrue(((ImageIcon) view.playPauseButton.getIcon()).getDescription().endsWith("pause.gif"));
    press(view.playPauseButton);
    double frames = model.t / model.dt;
    // One step per frame on a 50 ms tick would give about 20 frames; the window of 8 to 21 lets a
    // busy machine pass.
    assertTrue("frames in a second: " + frames, frames >= 8 && frames <= 21);
    assertTrue(model._simulation.isPaused());
    double t = model.t;
    // While paused, t must stay exactly where it was.
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
    assertTrue(((ImageIcon) view.playPauseButton.getIcon()).getDescription().endsWith("play.gif"));
  }

  @Test
  public void groundEventStopsAtTheCrossingAndPauses() throws Exception {
    // With 100 steps per frame the ~152 steps to the ground take two frames instead of about 152
    // ticks.
    model._simulation.setStepsPerDisplay(100); // reach the ground within a few frames
    press(view.playPauseButton);
    for (int i = 0; i < 50 && model._simulation.isPlaying(); i++) Thread.sleep(100);
    // The empty task drains the event queue, so the view's last update has run before the buttons
    // are checked.
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._simulation.isPaused());
    assertEquals(GROUND, model.manY, EVENT_TOLERANCE);
    // The event lands on the crossing itself, so t is the exact free-fall time sqrt(57.2) ≈ 7.563,
    // not a multiple of dt.
    assertEquals(Math.sqrt(2 * 286 / 10.0), model.t, 1e-6);
    assertFalse(model.enable);
    assertFalse(view.playPauseButton.isEnabled());
    assertFalse(view.stepFWD.isEnabled());
    assertTrue(view.resetButton.isEnabled());
  }

  @Test
  public void resetReturnsToTheStart() throws Exception {
    stepToGround();
    press(view.resetButton);
    assertEquals(0, model.t, 0);
    assertEquals(0, model.manY, 0);
    assertEquals(0, model.manVy, 0);
    assertEquals(0, model.manDragY, 0);
    assertEquals(0, model.manDragVy, 0);
    assertTrue(model.enable);
    assertTrue(view.playPauseButton.isEnabled());
    assertTrue(view.stepFWD.isEnabled());
    assertArrayEquals(new double[] { 0, 0, 0, 0 }, view.manTrace.getExtent(), 0);
    // One step from rest gives -5 · 0.05² = -0.0125, so reset restored the start and not just the
    // counters.
    model._step();
    assertEquals(-0.0125, model.manY, 1e-12);
  }

  private static List<JButton> buttons(Container container, List<JButton> found) {
    for (Component child : container.getComponents()) {
      // A JButton is not searched further, so buttons nested inside buttons are not collected.
      if (child instanceof JButton) found.add((JButton) child);
      else if (child instanceof Container) buttons((Container) child, found);
    }
    return found;
  }

  @Test
  public void modelPaneRunsInTheCallersFrame() throws Exception {
    JFrame frame = new JFrame();
    JComponent pane = falling_with_resistance.getModelPane(new String[0], frame);
    try {
      assertSame(frame, SwingUtilities.getWindowAncestor(pane));
      // The buttons are found in layout order; the test takes them as play, step and reset.
      List<JButton> playStepReset = buttons(pane, new ArrayList<>());
      // Steps until the step button turns off, which the ground event causes.
      for (int i = 0; i < 200 && playStepReset.get(1).isEnabled(); i++) press(playStepReset.get(1));
      assertFalse("reached the ground", playStepReset.get(0).isEnabled());
      press(playStepReset.get(2));
      assertTrue(playStepReset.get(1).isEnabled());
    } finally {
      frame.dispose();
    }
  }

  @Test
  public void startOptions() throws Exception {
    assertTrue(falling_with_resistance._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" }));
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // In launcher mode closing the frame only disposes it; an unknown look-and-feel name must not
    // stop the start.
    System.setProperty("org.osp.launcher", "true");
    String[] unknownLook = { "-_lookAndFeel", "NoSuchLook" };
    falling_with_resistance launched = null;
    try {
      assertTrue(falling_with_resistance._common_initialization(unknownLook));
      launched = new falling_with_resistance(unknownLook);
      assertEquals(WindowConstants.DISPOSE_ON_CLOSE, ((JFrame) launched._view.drawingFrame).getDefaultCloseOperation());
      launched._step();
      assertEquals(0.05, launched.t, 1e-12);
    } finally {
      // Restores the launcher property and mode and the look and feel, so later tests run with the
      // defaults.
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      if (launched != null) ((Window) launched._view.drawingFrame).dispose();
    }
  }

  /** What a call prints on standard output and error. */
  private static String printedBy(Runnable call) {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    // One buffer takes both streams, so a warning is found wherever it is printed; the finally
    // block restores them even when the call throws.
    System.setErr(new PrintStream(printed, true));
    try {
      call.run();
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    return printed.toString();
  }

  @Test
  public void pageSwitches() {
    // Page names must match exactly: Evol is not Evol Page, so only a warning results.
    assertTrue(printedBy(() -> model._setPageEnabled("Evol", false)).contains("_setPageEnabled() warning. Page not found: Evol"));
    // With the event off the figure passes the ground and enable stays set, so stepToGround runs
    // its full 200 steps.
    model._setPageEnabled("Event", false);
    stepToGround();
    assertTrue(model.manY < GROUND);
    assertTrue(model.enable);
    // With this page off dragF is no longer derived from manDragVy, so zeroing the speed leaves it
    // unchanged.
    model._setPageEnabled("FixRel Page", false);
    double dragF = model.dragF;
    model.manDragVy = 0;
    model._step();
    assertEquals(dragF, model.dragF, 0);
    // With the init page off, initialize keeps the fall speed; turning it back on restores zero.
    model._setPageEnabled("Init Page", false);
    model._initialize();
    assertTrue(model.manVy < 0);
    model._setPageEnabled("Init Page", true);
    model._initialize();
    assertEquals(0, model.manVy, 0);
    model._setPageEnabled("Evol Page", false);
    double t = model.t;
    model._step();
    assertEquals(t, model.t, 0);
  }

  @Test
  public void odeAccessByName() {
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    // Euler uses the derivative at the start of the step only, so from rest y does not move in the
    // first step.
    model._setSolverClass("Evol Page", Euler.class);
    model._step();
    assertTrue(model._getEventSolver("Evol Page").getSolver() instanceof Euler);
    assertEquals("Euler moves by the starting velocity", 0, model.manY, 0);
    // An unknown ODE name prints a warning, and both lookups return null.
    assertTrue(printedBy(() -> model._setSolverClass("Nope", Euler.class)).contains("There is no ODE with this name Nope"));
    assertNull(model._getODE("Nope"));
    assertNull(model._getEventSolver("Nope"));
  }

  private String solverClass() { return model._getEventSolver("Evol Page").getSolver().getClass().getName(); }

  @Test
  public void solverChosenByNameKeepsTheFreeFall() {
    // One of commons-math3, one tableau of EmbeddedRungeKutta and the Verlet method, in turn.
    String[][] choices = { { "RK4", "rk.RK4" }, { "bogacki", "rk.BogackiShampine23" }, { "verlet", "symplectic.VelocityVerlet" } };
    double[] dragTolerance = { 1e-7, 1e-6, 1e-3 }; // what each method meets with dt = 0.05
    double vt = Math.sqrt(2 * 70 * 10 / 1.68);
    // No reset between methods, so each takes over the state the last one left, and t reaches 3 ·
    // 10 · 0.05 = 1.5.
    for (int c = 0; c < choices.length; c++) {
      String name = "org.opensourcephysics.numerics." + choices[c][1];
      assertEquals(name, model._setSolverClass("Evol Page", choices[c][0]));
      for (int i = 0; i < 10; i++) model._step();
      assertEquals(name, solverClass());
      // Free fall has constant acceleration, so every method meets y = -5t² closely.
      assertEquals(-5 * model.t * model.t, model.manY, 1e-9);
      // The drag figure, against v = -vt tanh(g t / vt), tells a method of lower order apart.
      assertEquals(-vt * Math.tanh(10 * model.t / vt), model.manDragVy, dragTolerance[c]);
    }
    assertEquals(1.5, model.t, 1e-12);
    // An unknown short name returns null and keeps the solver chosen before.
    assertNull(model._setSolverClass("Evol Page", "leapfrog"));
    assertEquals("org.opensourcephysics.numerics.symplectic.VelocityVerlet", solverClass());
  }

  @Test
  public void descriptionPagesAndLocale() {
    LocaleItem es = LocaleItem.getLocaleItem("es");
    falling_with_resistance._addHtmlPageInfo(Simulation.DESCRIPTION, "_default_", "intro.html", falling_with_resistance._getModelDirectory());
    falling_with_resistance._addHtmlPageInfo(Simulation.DESCRIPTION, "es", "intro_es.html", falling_with_resistance._getModelDirectory());
    falling_with_resistance._addHtmlPageInfo("Notes", "no_such_locale", "notes.html", falling_with_resistance._getModelDirectory());
    // es finds its own page, fr falls back to the default, Notes has neither an es nor a default
    // page, and an unknown page class gives null.
    assertEquals(es, model._getHtmlPageInfo(Simulation.DESCRIPTION, es).getLocaleItem());
    assertTrue(model._getHtmlPageInfo(Simulation.DESCRIPTION, LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(model._getHtmlPageInfo("Notes", es));
    assertNull(model._getHtmlPageInfo("Missing", es));
    view.getElement("drawingFrame").setProperty("title", "changed");
    model._simulation.setLocaleItem(es, true);
    // Setting the locale reapplies the frame's title, overwriting the one set through the element.
    assertEquals("Frame", ((JFrame) view.drawingFrame).getTitle());
    assertEquals(es, model._simulation.getDescriptionPage().getLocaleItem());
    // A null locale keeps the current one.
    model._simulation.setLocaleItem(null, false);
    assertEquals(es, model._simulation.getLocaleItem());
  }

  private static falling_with_resistanceApplet applet(Map<String, String> parameters) {
    falling_with_resistanceApplet applet = new falling_with_resistanceApplet();
    // The page becomes the applet's stub, so getParameter reads the map; only init is called here,
    // not start.
    new AppletPage(applet, parameters);
    applet.init();
    return applet;
  }

  @Test
  public void appletShowsTheModelInsideItself() {
    Map<String, String> parameters = new HashMap<>();
    // With all six parameters set the simulation makes its course connection; without username it
    // makes none.
    for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" }) parameters.put(name, "1");
    falling_with_resistanceApplet applet = applet(parameters);
    falling_with_resistance shown = (falling_with_resistance) applet._model;
    assertTrue(shown._isApplet());
    // The drawing frame's content moves into the applet and the frame itself stays hidden.
    assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("drawingFrame"), applet));
    assertFalse(((Window) shown._view.drawingFrame).isVisible());
    assertNotNull(shown._simulation.eMersion);
    shown._step();
    assertEquals(0.05, shown.t, 1e-12);
    applet.stop();
    // Once the applet is stopped a step does nothing, so t stays at 0.05.
    shown._step();
    assertEquals(0.05, shown.t, 1e-12);
    parameters.remove("username");
    assertNull(((falling_with_resistance) applet(parameters)._model)._simulation.eMersion);
  }
}
