/*
 * Builds the simulation's window and keeps the view's variables in step with the model's fields.
 * The constructor links this object to the model, builds every element on the Swing event thread,
 * then registers twenty-two variable names so that edits made in the view come back through
 * read(String). propagateValues copies model fields out to the view, skipping any variable that
 * blockVariable has frozen. read(String) copies one edited value into the model and unfreezes it,
 * and reset restores constant properties and unfreezes all. The window pairs a drawing of two
 * falling figures and their arrows with three graphs plotted against t.
 */
package users.sgeducation.LTL.falling_with_resistance_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Acts both as the container for the elements and as the View the simulation drives; the model
 * reaches it through its _view field, which the constructor sets.
 */
class falling_with_resistanceView extends EjsControl implements View {

/**
 * Each public field holds the object returned by getObject() for the element of the same name
 * added in createControl, cast to its drawing or Swing type; the fields stay null until
 * createControl has run.
 */
public Component drawingFrame;
public DrawingPanel2D drawingPanel;
public ElementImage skyImage;
public ElementImage manImage;
public ElementImage manDragImage;
public ElementArrow manWeightArrow;
public ElementArrow manAccelArrow;
public ElementArrow manAccelArrow2;
public ElementArrow manDragWeightArrow;
public ElementArrow manDragArrow;
public ElementArrow manDragAccelArrow;
public ElementArrow manDragAccelArrow2;
/**
 * The three buttons sit in buttonsPanel; playPauseButton comes from a two-state button but is
 * stored as a JButton.
 */
public JPanel buttonsPanel;
public JButton playPauseButton;
public JButton stepFWD;
public JButton resetButton;
/**
 * graphPanel holds three plotting panels, each with one trace for the figure without drag and one
 * red trace for the figure with drag.
 */
public JPanel graphPanel;
public PlottingPanel2D displacementPlottingPanel;
public InteractiveTrace manTrace;
public InteractiveTrace manDragTrace;
public PlottingPanel2D velPlottingPanel;
public InteractiveTrace manTrace2;
public InteractiveTrace manDragTrace2;
public PlottingPanel2D accelPlottingPanel;
public InteractiveTrace manTrace3;
public InteractiveTrace manDragTrace3;
// Whether each model variable may currently be pushed to the view
private boolean __range_canBeChanged__ = true,
 __xmin_canBeChanged__ = true,
 __xmax_canBeChanged__ = true,
 __ymin_canBeChanged__ = true,
 __ymax_canBeChanged__ = true,
 __size_canBeChanged__ = true,
 __t_canBeChanged__ = true,
 __dt_canBeChanged__ = true,
 __g_canBeChanged__ = true,
 __manX_canBeChanged__ = true,
 __manY_canBeChanged__ = true,
 __manVx_canBeChanged__ = true,
 __manVy_canBeChanged__ = true,
 __manM_canBeChanged__ = true,
 __k_canBeChanged__ = true,
 __manDragX_canBeChanged__ = true,
 __manDragY_canBeChanged__ = true,
 __manDragVx_canBeChanged__ = true,
 __manDragVy_canBeChanged__ = true,
 __dragF_canBeChanged__ = true,
 __accel_canBeChanged__ = true,
 __enable_canBeChanged__ = true;

  /**
   * Set once in the constructor; _model is taken from the simulation, and every read and every
   * propagation goes through it.
   */
  private falling_with_resistanceSimulation _simulation = null;
	private falling_with_resistance _model = null;

  /**
   * Steps run in a fixed order: the model is linked and reset before initialize() and the first
   * update(), elements are built before the second update(), and listeners are added only at the
   * end.
   */
  public falling_with_resistanceView (falling_with_resistanceSimulation simulation, String _name, Frame _frame) {
    super(simulation, _name, _frame);
  	_simulation = simulation;
  	_model = (falling_with_resistance) _simulation.getModel();
    // Set before _resetModel so that the model already holds this view while it resets.
    _model._view = this;
    // Registers the simulation and the model under these names, the same names that appear in
    // action strings such as "_model._method_for_stepFWD_action()".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Runs before initialize() and before any element is created.
    _model._resetModel();
    initialize();
    // Everything between here and setUpdateSimulation(true) runs with this switch off, including
    // both update() calls.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property; any exception, for example when
    // the property is missing and no URL can be built, is caught and ignored, so construction
    // carries on.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { };
    update();
    // createControl touches Swing components, so it runs directly when already on the event
    // dispatch thread and otherwise waits for that thread to run it; invokeAndWait blocks, so the
    // elements exist before the lines below use them.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException e1) {
        // If createControl throws or the wait is interrupted, only a stack trace is printed and
        // the constructor goes on, possibly with some element fields still null.
        e1.printStackTrace();
      } catch (InterruptedException e2) {
        e2.printStackTrace();
      }
    }
    // Menu entries are added only once createControl has built the elements.
    addElementsMenuEntries();
    // This second update() is the first one that runs after the elements exist, so it is the one
    // that brings model values into them.
    update();
    // Switched back on only after the elements exist and have been updated once.
    setUpdateSimulation(true);
    // Each name registered here maps to the model field of the same name in read(String), and
    // blockVariable and propagateValues test for exactly these names.
    addListener ("range");
    addListener ("xmin");
    addListener ("xmax");
    addListener ("ymin");
    addListener ("ymax");
    addListener ("size");
    addListener ("t");
    addListener ("dt");
    addListener ("g");
    addListener ("manX");
    addListener ("manY");
    addListener ("manVx");
    addListener ("manVy");
    addListener ("manM");
    addListener ("k");
    addListener ("manDragX");
    addListener ("manDragY");
    addListener ("manDragVx");
    addListener ("manDragVy");
    addListener ("dragF");
    addListener ("accel");
    addListener ("enable");
  } 

  /**
   * Does nothing; values come back from the view one variable at a time through read(String).
   */
  public void read () {
  } 

  /**
   * Copies one view value into the model field of the same name and sets that variable's flag back
   * to true, so propagateValues resumes pushing it. Names are compared with
   * "name".equals(_variable), so a null or unregistered name matches no branch and the call has no
   * effect. For example, read("dt") sets _model.dt from the view's dt and re-enables dt in
   * propagateValues.
   */
  public void read (final String _variable) {
    // Each test is a separate if rather than an else-if; because the names are distinct, at most
    // one can match, but every test is still evaluated.
    if ("range".equals(_variable)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("size".equals(_variable)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("t".equals(_variable)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("g".equals(_variable)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("manX".equals(_variable)) {
      _model.manX = getDouble("manX");
      __manX_canBeChanged__ = true;
    }
    if ("manY".equals(_variable)) {
      _model.manY = getDouble("manY");
      __manY_canBeChanged__ = true;
    }
    if ("manVx".equals(_variable)) {
      _model.manVx = getDouble("manVx");
      __manVx_canBeChanged__ = true;
    }
    if ("manVy".equals(_variable)) {
      _model.manVy = getDouble("manVy");
      __manVy_canBeChanged__ = true;
    }
    if ("manM".equals(_variable)) {
      _model.manM = getDouble("manM");
      __manM_canBeChanged__ = true;
    }
    if ("k".equals(_variable)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("manDragX".equals(_variable)) {
      _model.manDragX = getDouble("manDragX");
      __manDragX_canBeChanged__ = true;
    }
    if ("manDragY".equals(_variable)) {
      _model.manDragY = getDouble("manDragY");
      __manDragY_canBeChanged__ = true;
    }
    if ("manDragVx".equals(_variable)) {
      _model.manDragVx = getDouble("manDragVx");
      __manDragVx_canBeChanged__ = true;
    }
    if ("manDragVy".equals(_variable)) {
      _model.manDragVy = getDouble("manDragVy");
      __manDragVy_canBeChanged__ = true;
    }
    if ("dragF".equals(_variable)) {
      _model.dragF = getDouble("dragF");
      __dragF_canBeChanged__ = true;
    }
    if ("accel".equals(_variable)) {
      _model.accel = getDouble("accel");
      __accel_canBeChanged__ = true;
    }
    // enable is the only variable read with getBoolean, all others with getDouble; it drives the
    // enabled property of playPauseButton and stepFWD, while resetButton has no such binding.
    if ("enable".equals(_variable)) {
      _model.enable = getBoolean("enable");
      __enable_canBeChanged__ = true;
    }
  } 

  /**
   * Pushes model state to the view. _isPlaying and _isPaused are sent on every call, and each of
   * the twenty-two variables is sent only while its flag is true. Trace: after blockVariable("t"),
   * later calls still write manY and the rest but leave the view's t alone until read("t") or
   * reset() sets the flag again.
   */
  @Override
  public void propagateValues () {
    // _isPaused is the variable bound to playPauseButton, so the button's state follows the
    // simulation on every call.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if (__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if (__g_canBeChanged__) {
      setValue("g", _model.g);
    }
    if (__manX_canBeChanged__) {
      setValue("manX", _model.manX);
    }
    if (__manY_canBeChanged__) {
      setValue("manY", _model.manY);
    }
    if (__manVx_canBeChanged__) {
      setValue("manVx", _model.manVx);
    }
    if (__manVy_canBeChanged__) {
      setValue("manVy", _model.manVy);
    }
    if (__manM_canBeChanged__) {
      setValue("manM", _model.manM);
    }
    if (__k_canBeChanged__) {
      setValue("k", _model.k);
    }
    if (__manDragX_canBeChanged__) {
      setValue("manDragX", _model.manDragX);
    }
    if (__manDragY_canBeChanged__) {
      setValue("manDragY", _model.manDragY);
    }
    if (__manDragVx_canBeChanged__) {
      setValue("manDragVx", _model.manDragVx);
    }
    if (__manDragVy_canBeChanged__) {
      setValue("manDragVy", _model.manDragVy);
    }
    if (__dragF_canBeChanged__) {
      setValue("dragF", _model.dragF);
    }
    if (__accel_canBeChanged__) {
      setValue("accel", _model.accel);
    }
    if (__enable_canBeChanged__) {
      setValue("enable", _model.enable);
    }
  } 

  /**
   * Freezes one variable so that propagateValues stops overwriting it; it is the counterpart of
   * read(String), which unfreezes it. A null or unknown name changes nothing, and blocking a name
   * that is already blocked leaves it blocked.
   */
  public void blockVariable (final String _variable) {
    if ("range".equals(_variable)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_variable)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_variable)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_variable)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_variable)) {
      __ymax_canBeChanged__ = false;
    }
    if ("size".equals(_variable)) {
      __size_canBeChanged__ = false;
    }
    if ("t".equals(_variable)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_variable)) {
      __dt_canBeChanged__ = false;
    }
    if ("g".equals(_variable)) {
      __g_canBeChanged__ = false;
    }
    if ("manX".equals(_variable)) {
      __manX_canBeChanged__ = false;
    }
    if ("manY".equals(_variable)) {
      __manY_canBeChanged__ = false;
    }
    if ("manVx".equals(_variable)) {
      __manVx_canBeChanged__ = false;
    }
    if ("manVy".equals(_variable)) {
      __manVy_canBeChanged__ = false;
    }
    if ("manM".equals(_variable)) {
      __manM_canBeChanged__ = false;
    }
    if ("k".equals(_variable)) {
      __k_canBeChanged__ = false;
    }
    if ("manDragX".equals(_variable)) {
      __manDragX_canBeChanged__ = false;
    }
    if ("manDragY".equals(_variable)) {
      __manDragY_canBeChanged__ = false;
    }
    if ("manDragVx".equals(_variable)) {
      __manDragVx_canBeChanged__ = false;
    }
    if ("manDragVy".equals(_variable)) {
      __manDragVy_canBeChanged__ = false;
    }
    if ("dragF".equals(_variable)) {
      __dragF_canBeChanged__ = false;
    }
    if ("accel".equals(_variable)) {
      __accel_canBeChanged__ = false;
    }
    if ("enable".equals(_variable)) {
      __enable_canBeChanged__ = false;
    }
  } 

  /**
   * Adds every element, each child after the parent it names, and stores the returned objects in
   * the public fields. Property values are text: literals such as "0" or "./sky.jpg", names of
   * registered variables such as "xmin" or "accel", and expressions between % signs that call a
   * _model method for the value. Every element carries the same _ejs_SecondAction_,
   * updateAfterModelAction(). The sizes add up: graphPanel is 400 by 650, and its three plots are
   * 250, 250 and 150 high, 650 in total.
   */
  private void createControl() {
    // A first frame is created hidden, at 100 by 100 with a green background, and is given no
    // field and no children.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // The visible 700 by 700 main frame uses a border layout, with drawingPanel in the center,
    // buttonsPanel to the south and graphPanel to the east.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("size", "700,700").getObject();
    // Both axis autoscales are off; the x range and the lower y bound follow xmin, xmax and ymin,
    // and the upper y bound is the literal 50.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "drawingFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "50").setProperty("square", "false").setProperty("size", "300,0").getObject();
    // The sky image is anchored at the origin and sized by range on both axes, with scaley set to
    // 2.
    skyImage = (ElementImage) addElement(new ControlImage2D(),"skyImage").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "0").setProperty("y", "0").setProperty("sizeX", "range").setProperty("sizeY", "range").setProperty("scaley", "2").setProperty("imageFile", "./sky.jpg").getObject();
    // Both figure images use the same stickman picture with transformation 90; y follows manY or
    // manDragY and height follows size, while x and width come from _model methods.
    manImage = (ElementImage) addElement(new ControlImage2D(),"manImage").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manImage_x()%").setProperty("y", "manY").setProperty("sizeX", "%_model._method_for_manImage_sizeX()%").setProperty("sizeY", "size").setProperty("transformation", "90").setProperty("imageFile", "./stickman.png").getObject();
    manDragImage = (ElementImage) addElement(new ControlImage2D(),"manDragImage").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manDragImage_x()%").setProperty("y", "manDragY").setProperty("sizeX", "%_model._method_for_manDragImage_sizeX()%").setProperty("sizeY", "size").setProperty("transformation", "90").setProperty("imageFile", "./stickman.png").getObject();
    // The gray weight arrows have line width 5. Every arrow sets sizeX to 0, so each one points
    // straight along y; its length comes from a _model method or, for the drag figure's two
    // acceleration arrows, from accel directly.
    manWeightArrow = (ElementArrow) addElement(new ControlArrow2D(),"manWeightArrow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manWeightArrow_x()%").setProperty("y", "manY").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_manWeightArrow_sizeY()%").setProperty("lineColor", "GRAY").setProperty("fillColor", "GRAY").setProperty("lineWidth", "5").getObject();
    manAccelArrow = (ElementArrow) addElement(new ControlArrow2D(),"manAccelArrow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manAccelArrow_x()%").setProperty("y", "manY").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_manAccelArrow_sizeY()%").setProperty("lineColor", "red").setProperty("fillColor", "red").getObject();
    manAccelArrow2 = (ElementArrow) addElement(new ControlArrow2D(),"manAccelArrow2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manAccelArrow2_x()%").setProperty("y", "%_model._method_for_manAccelArrow2_y()%").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_manAccelArrow2_sizeY()%").setProperty("lineColor", "red").setProperty("fillColor", "red").getObject();
    manDragWeightArrow = (ElementArrow) addElement(new ControlArrow2D(),"manDragWeightArrow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manDragWeightArrow_x()%").setProperty("y", "manDragY").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_manDragWeightArrow_sizeY()%").setProperty("lineColor", "GRAY").setProperty("fillColor", "GRAY").setProperty("lineWidth", "5").getObject();
    manDragArrow = (ElementArrow) addElement(new ControlArrow2D(),"manDragArrow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manDragArrow_x()%").setProperty("y", "manDragY").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_manDragArrow_sizeY()%").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("lineWidth", "5").getObject();
    // Both manDragAccel arrows take their length straight from the accel variable, whereas the
    // matching arrows of the other figure use _model methods.
    manDragAccelArrow = (ElementArrow) addElement(new ControlArrow2D(),"manDragAccelArrow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manDragAccelArrow_x()%").setProperty("y", "manDragY").setProperty("sizeX", "0").setProperty("sizeY", "accel").setProperty("lineColor", "red").setProperty("fillColor", "red").getObject();
    manDragAccelArrow2 = (ElementArrow) addElement(new ControlArrow2D(),"manDragAccelArrow2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "%_model._method_for_manDragAccelArrow2_x()%").setProperty("y", "%_model._method_for_manDragAccelArrow2_y()%").setProperty("sizeX", "0").setProperty("sizeY", "accel").setProperty("lineColor", "red").setProperty("fillColor", "red").getObject();
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "drawingFrame").setProperty("layout", "FLOW:center,0,0").setProperty("borderType", "LOWERED_ETCHED").getObject();
    // The two-state button shows play or pause according to _isPaused and calls a different _model
    // method in each state; it and stepFWD are enabled only while enable is true.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "_isPaused").setProperty("enabled", "enable").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
    stepFWD = (JButton) addElement(new ControlButton(),"stepFWD").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/forward.gif").setProperty("enabled", "enable").setProperty("action", "_model._method_for_stepFWD_action()").getObject();
    // resetButton has no enabled binding, so it stays usable whatever enable holds.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action", "_model._method_for_resetButton_action()").getObject();
    graphPanel = (JPanel) addElement(new ControlPanel(),"graphPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "drawingFrame").setProperty("layout", "border").setProperty("size", "400,650").getObject();
    // The displacement and velocity plots autoscale both axes from a minimum of 0; all their
    // traces plot time t on x.
    displacementPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"displacementPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "graphPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("title", "displacement - time graph").setProperty("titleX", "time").setProperty("titleY", "displacement").setProperty("size", "400,250").getObject();
    // norepeat and connected are set on every trace; on each plot the trace for the figure without
    // drag keeps the default color and the drag trace is RED.
    manTrace = (InteractiveTrace) addElement(new ControlTrace(),"manTrace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "displacementPlottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_manTrace_y()%").setProperty("norepeat", "true").setProperty("connected", "true").getObject();
    manDragTrace = (InteractiveTrace) addElement(new ControlTrace(),"manDragTrace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "displacementPlottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_manDragTrace_y()%").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED").getObject();
    velPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"velPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "graphPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("title", "velocity - time graph").setProperty("titleX", "time").setProperty("titleY", "velocity").setProperty("size", "400,250").getObject();
    manTrace2 = (InteractiveTrace) addElement(new ControlTrace(),"manTrace2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "velPlottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_manTrace2_y()%").setProperty("norepeat", "true").setProperty("connected", "true").getObject();
    manDragTrace2 = (InteractiveTrace) addElement(new ControlTrace(),"manDragTrace2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "velPlottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_manDragTrace2_y()%").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED").getObject();
    // Only the acceleration plot fixes its y axis, from 0 to 12, while its x axis still
    // autoscales.
    accelPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"accelPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "graphPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "false").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("maximumY", "12").setProperty("title", "acceleration - time graph").setProperty("titleX", "time").setProperty("titleY", "acceleration").setProperty("size", "400,150").getObject();
    // The acceleration trace for the figure without drag plots g itself against t, while the drag
    // trace below takes its y from a _model method.
    manTrace3 = (InteractiveTrace) addElement(new ControlTrace(),"manTrace3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "accelPlottingPanel").setProperty("x", "t").setProperty("y", "g").setProperty("norepeat", "true").setProperty("connected", "true").getObject();
    manDragTrace3 = (InteractiveTrace) addElement(new ControlTrace(),"manDragTrace3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "accelPlottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_manDragTrace3_y()%").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED").getObject();
  } 

  /**
   * Restores the constant properties set in createControl, sets every flag back to true, then
   * calls super.reset(). Properties bound to variables or _model methods, such as x, y and sizeY,
   * are not re-sent here.
   */
  @Override
  public void reset () {
    // Each getElement lookup uses the name given in createControl, so renaming an element there
    // means renaming it here as well.
    getElement("drawingFrame").setProperty("title", "Frame").setProperty("visible", "true");
    getElement("drawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("maximumY", "50").setProperty("square", "false").setProperty("size", "300,0");
    getElement("skyImage").setProperty("x", "0").setProperty("y", "0").setProperty("scaley", "2").setProperty("imageFile", "./sky.jpg");
    getElement("manImage").setProperty("transformation", "90").setProperty("imageFile", "./stickman.png");
    getElement("manDragImage").setProperty("transformation", "90").setProperty("imageFile", "./stickman.png");
    getElement("manWeightArrow").setProperty("sizeX", "0").setProperty("lineColor", "GRAY").setProperty("fillColor", "GRAY").setProperty("lineWidth", "5");
    getElement("manAccelArrow").setProperty("sizeX", "0").setProperty("lineColor", "red").setProperty("fillColor", "red");
    getElement("manAccelArrow2").setProperty("sizeX", "0").setProperty("lineColor", "red").setProperty("fillColor", "red");
    getElement("manDragWeightArrow").setProperty("sizeX", "0").setProperty("lineColor", "GRAY").setProperty("fillColor", "GRAY").setProperty("lineWidth", "5");
    getElement("manDragArrow").setProperty("sizeX", "0").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("lineWidth", "5");
    getElement("manDragAccelArrow").setProperty("sizeX", "0").setProperty("lineColor", "red").setProperty("fillColor", "red");
    getElement("manDragAccelArrow2").setProperty("sizeX", "0").setProperty("lineColor", "red").setProperty("fillColor", "red");
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
    getElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepFWD").setProperty("image", "/org/opensourcephysics/resources/controls/images/forward.gif");
    getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("graphPanel").setProperty("size", "400,650");
    getElement("displacementPlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("title", "displacement - time graph").setProperty("titleX", "time").setProperty("titleY", "displacement").setProperty("size", "400,250");
    getElement("manTrace").setProperty("norepeat", "true").setProperty("connected", "true");
    getElement("manDragTrace").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED");
    getElement("velPlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("title", "velocity - time graph").setProperty("titleX", "time").setProperty("titleY", "velocity").setProperty("size", "400,250");
    getElement("manTrace2").setProperty("norepeat", "true").setProperty("connected", "true");
    getElement("manDragTrace2").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED");
    getElement("accelPlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "false").setProperty("minimumX", "0").setProperty("minimumY", "0").setProperty("maximumY", "12").setProperty("title", "acceleration - time graph").setProperty("titleX", "time").setProperty("titleY", "acceleration").setProperty("size", "400,150");
    getElement("manTrace3").setProperty("norepeat", "true").setProperty("connected", "true");
    getElement("manDragTrace3").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED");
    // Unfreezing every variable means that values frozen before the reset are pushed again by the
    // next propagateValues call.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __manX_canBeChanged__ = true;
    __manY_canBeChanged__ = true;
    __manVx_canBeChanged__ = true;
    __manVy_canBeChanged__ = true;
    __manM_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __manDragX_canBeChanged__ = true;
    __manDragY_canBeChanged__ = true;
    __manDragVx_canBeChanged__ = true;
    __manDragVy_canBeChanged__ = true;
    __dragF_canBeChanged__ = true;
    __accel_canBeChanged__ = true;
    __enable_canBeChanged__ = true;
    super.reset();
  }
  
}
