package users.sgeducation.LTL.falling_with_resistance_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The program's jobs, through the model as main starts it and the buttons of its window. */
public class FallingWithResistanceTest {
  private static final double GROUND = -286, EVENT_TOLERANCE = 1e-5;
  private falling_with_resistance model;
  private falling_with_resistanceView view;

  @Before
  public void start() {
    String[] args = {};
    assertTrue(falling_with_resistance._common_initialization(args));
    model = new falling_with_resistance(args);
    view = model._view;
  }

  @After
  public void close() {
    model._pause();
    ((Window) view.drawingFrame).dispose();
  }

  private static void press(JButton button) throws Exception {
    SwingUtilities.invokeAndWait(button::doClick);
  }

  private void stepToGround() {
    for (int i = 0; i < 200 && model.enable; i++) model._step();
  }

  @Test
  public void stepAdvancesBothFigures() throws Exception {
    for (int i = 0; i < 20; i++) press(view.stepFWD);
    assertEquals(1.0, model.t, 1e-12);
    assertEquals(-5.0, model.manY, 1e-9);
    assertEquals(-10.0, model.manVy, 1e-9);
    // Against v' = (0.5 k v^2 - m g)/m: v = -vt tanh(g t / vt), y = -(vt^2 / g) ln cosh(g t / vt)
    double vt = Math.sqrt(2 * 70 * 10 / 1.68), x = 10 * model.t / vt;
    assertEquals(-vt * Math.tanh(x), model.manDragVy, 1e-6);
    assertEquals(-vt * vt / 10 * Math.log(Math.cosh(x)), model.manDragY, 1e-6);
    assertEquals(0.5 * 1.68 * model.manDragVy * model.manDragVy, model.dragF, 1e-9);
    assertEquals((model.dragF - 700) / 70, model.accel, 1e-9);
    assertEquals(model.manY, view.manImage.y, 0);
    assertEquals(model.dragF / 50, view.manDragArrow.sizeY, 0);
    assertArrayEquals(new double[] { 0, 1, 0, 5 }, view.manTrace.getExtent(), 1e-9);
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
    assertTrue("frames in a second: " + frames, frames >= 8 && frames <= 21);
    assertTrue(model._simulation.isPaused());
    double t = model.t;
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
    assertTrue(((ImageIcon) view.playPauseButton.getIcon()).getDescription().endsWith("play.gif"));
  }

  @Test
  public void groundEventStopsAtTheCrossingAndPauses() throws Exception {
    model._simulation.setStepsPerDisplay(100); // reach the ground within a few frames
    press(view.playPauseButton);
    for (int i = 0; i < 50 && model._simulation.isPlaying(); i++) Thread.sleep(100);
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._simulation.isPaused());
    assertEquals(GROUND, model.manY, EVENT_TOLERANCE);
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
    model._step();
    assertEquals(-0.0125, model.manY, 1e-12);
  }
}
