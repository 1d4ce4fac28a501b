/*
 * Stand-in for the framework's Simulation class, which no registry serves; written from the calls
 * in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/** Runs a model: play, pause, step and reset, with the view updated after each change. */
public abstract class Simulation {
  /** The page class of a model's description pages. */
  public static final String DESCRIPTION = "Description";
  private static final Properties EJS_STRINGS = new Properties();

  static {
    try (InputStream in = Simulation.class.getResourceAsStream("resources/ejs_res.properties")) {
      EJS_STRINGS.load(in);
    } catch (Exception exc) { exc.printStackTrace(); }
  }

  protected VideoUtil videoUtil;
  public MoodleConnection eMersion;

  private Model model;
  private View view;
  private boolean autoplay, ended;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private HtmlPageInfo descriptionPage;
  /** Plays: each tick runs the steps of one frame. */
  private final Timer timer = new Timer(50, e -> playFrame());

  /** The stand-in carries its strings on the class path, so it needs no path to the library. */
  public static void setPathToLibrary(String path) { }

  /** A text of the library, such as "Error"; the key itself when there is none. */
  public static String getEjsString(String key) { return EJS_STRINGS.getProperty(key, key); }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  /** Resources are also looked for where the simulation comes from. */
  public void setCodebase(URL codebase) { if (codebase != null) ResourceLoader.addSearchPath(codebase.toString()); }

  /** The stand-in runs the same whether the authoring tool started it or not. */
  public void setUnderEjs(boolean underEjs) { }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The simulation's own options are read by the model's initialization; there are none here. */
  public void processArguments(String[] args) { }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }

  public void play() { if (!ended) timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void step() {
    if (ended) return;
    model._stepModel();
    model._updateModel();
    view.update();
  }

  private void playFrame() {
    for (int i = 0; i < stepsPerDisplay && isPlaying() && !ended; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void updateAfterModelAction() { view.update(); }

  /** After this no step runs. */
  public void setEnded() {
    pause();
    ended = true;
  }

  /** Ends the simulation and frees its model. */
  public void onExit() { model._freeMemory(); }

  /** Takes the model's description page for the current locale, when it has one. */
  public void recreateDescriptionPanel() { descriptionPage = model._getHtmlPageInfo(DESCRIPTION, localeItem); }

  /** The description page in use, or null. */
  public HtmlPageInfo getDescriptionPage() { return descriptionPage; }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Shows the view in the given locale; null keeps the current one. */
  public void setLocaleItem(LocaleItem item, boolean recreateDescription) {
    if (item != null) localeItem = item;
    if (recreateDescription) recreateDescriptionPanel();
    setViewLocale();
  }

  /** Subclasses set the view's texts for the locale, then call this to show them. */
  protected void setViewLocale() { view.update(); }

  /** The applet that shows the model, or null. */
  public LauncherApplet initEmersion() { return model._getApplet(); }
}
