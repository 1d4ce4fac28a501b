/*
 * Simulates two bodies dropped side by side: one falls under gravity alone (manY, manVy) and one
 * also feels quadratic air drag (manDragY, manDragVy). The public fields hold the model state. The
 * inner ODE class copies them into a five-slot array, advances it with an adaptive event solver
 * and copies the result back, so the fields and the array slots must stay in the same order. Each
 * cycle steps the ODE and then recomputes drag force and acceleration for the display methods. A
 * state event pauses the run once the drag-free body reaches a fixed depth. Static helpers
 * register help pages, list resources and prepare the runtime before a model is built.
 */
package users.sgeducation.LTL.falling_with_resistance_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.ZenoEffectListener;
import org.opensourcephysics.numerics.rk.Fehlberg8;
import org.opensourcephysics.tools.ResourceLoader;

public class falling_with_resistance extends Model {

  public falling_with_resistanceSimulation _simulation = null;
  public falling_with_resistanceView _view = null;
  public falling_with_resistance _model = this;

  /**
   * Maps a page class id to the localized page entries registered for it. It is static, so every
   * instance shares it.
   */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  public static void _addHtmlPageInfo(String _pageClassId, String _localeId, String _htmlPageFileName, String _modelDirectory) {
    // The set for a new page class id is created on first use. If the locale id is not recognised,
    // the set is still created but stays empty, so later lookups for that id return null.
    Set<HtmlPageInfo> htmlPageClassSet = __htmlPagesMap.get(_pageClassId);
    if (htmlPageClassSet==null) {
      htmlPageClassSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_pageClassId, htmlPageClassSet);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(_localeId);
    if (localeItem != null) htmlPageClassSet.add(new HtmlPageInfo(localeItem, _htmlPageFileName, _modelDirectory));
  }
  
  public static HtmlPageInfo _getHtmlPageClassInfo(String _pageClassId, LocaleItem _localeItem) {
    Set<HtmlPageInfo> htmlPageClassSet = __htmlPagesMap.get(_pageClassId);
    if (htmlPageClassSet == null) {
      return null; // Html page info does not exist for this view
    } else {
      HtmlPageInfo defaultInfo = null;
      // Returns an exact locale match at once. Otherwise it keeps the entry flagged as default and
      // returns it after the scan, or null when there is neither.
      for (HtmlPageInfo info: htmlPageClassSet) {
        if (info.getLocaleItem().isDefaultItem()) defaultInfo = info;
        if (info.getLocaleItem().equals(_localeItem)) return info;  
      }
      return defaultInfo;
    }
  }
  
  @Override
  public HtmlPageInfo _getHtmlPageInfo(String _pageClassId, LocaleItem _localeItem) {
    return _getHtmlPageClassInfo(_pageClassId, _localeItem);
  }
  
  public static String _getEjsModel() {
    return "/users/sgeducation/LTL/falling_with_resistance.ejs";
  }
  
  public static String _getModelDirectory() {
    return "users/sgeducation/LTL/";
  }
  
  public static Dimension _getEjsAppletDimension() {
   return new Dimension(700, 722);
  }
  
  public static Set<String> _getEjsResources() {
    // Lists the image files the view loads, as absolute resource paths.
    Set<String> _resources = new HashSet<String>();
    _resources.add("/users/sgeducation/LTL/stickman.png");
_resources.add("/users/sgeducation/LTL/sky.jpg");
    
    return _resources;
  }
 
  public static boolean _common_initialization(String[] _args) {
    // Handle look and feel and decorations
    String systemLookAndFeel = null;
    boolean _decorateWindows = true;
    // "-_lookAndFeel" consumes the following argument as its value. The decoration flag only takes
    // effect when a look and feel is also given.
    if (_args!=null) {
      for (int i=0; i<_args.length; i++) {
        if (_args[i].equals("-_lookAndFeel")) { systemLookAndFeel = _args[++i];
        } else if (_args[i].equals("-_decorateWindows")) {_decorateWindows = true;
        } else if (_args[i].equals("-_doNotDecorateWindows")) {_decorateWindows = false;
        }
      }
    }
    if (systemLookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows, systemLookAndFeel);
    // Get the local directory for this and models
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean _foundPathToLibrary = false;
    boolean _isEJS = false;
    // Each system property is read inside its own try, so a missing or malformed value leaves the
    // defaults in place; a bad "screen" index is ignored. The library path is set in either
    // branch.
    try { if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); } catch (Exception _exc) {};
    try { if (System.getProperty("osp_ejs")!=null) { _isEJS=true; Simulation.setPathToLibrary("/Applications/EJS_4.3.7 130310/bin/config/"); _foundPathToLibrary = true;}} catch(Exception _exc) { _foundPathToLibrary = false; }
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));} catch (Exception e) {}
    if (!_foundPathToLibrary) Simulation.setPathToLibrary("/Applications/EJS_4.3.7 130310/bin/config/");
    return true;
  }
  
    // -----------------------------------------------
    // main
    // -----------------------------------------------
  
  /**
   * The main method for this simulation.
   * @param _args the arguments
   */
  public static void main(String[] _args) {
    if (!_common_initialization(_args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);//Otherwise simulation continues running, but no JFrame
    }
    new falling_with_resistance(_args);
  }
  
  /**
   * Creates the model and returns its main drawing frame component.
   * @param _args the arguments
   * @param _jFrame parent JFrame
   * @return the simulation pane
   */
  public static JComponent getModelPane(String[] _args, JFrame _jFrame) {
    // Builds the model with views enabled and the main window named "drawingFrame", then returns
    // that window's component for embedding in the given frame. Returns null if initialization
    // fails.
    if (!_common_initialization(_args)) return null;
    falling_with_resistance _model = new falling_with_resistance("drawingFrame", _jFrame, null, null, _args, true);
    return (JComponent)_model._getView().getComponent("drawingFrame");
  }
  
  
  public falling_with_resistance() {
    this(null, null, null, null, null, false);
  }
  
  public falling_with_resistance(String[] _args) {
    this(null, null, null, null, _args, true);
  }
  
  public falling_with_resistance(String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _args, boolean _enableViews) {
    ControlWindow.setKeepHidden(true); // To avoid showing windows before it is complete and errors before view is registered
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((DecimalFormat)format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)format).setDecimalFormatSymbols(symbols);
    }
    // The simulation must exist before its view can be fetched, and arguments are processed only
    // once the view is in place. Windows are unhidden last.
    _simulation = new falling_with_resistanceSimulation(_model, _name, _frame, _codeBase, _enableViews);
    _view = (falling_with_resistanceView) _simulation.getView();
    _simulation.processArguments(_args);
    ControlWindow.setKeepHidden(false);
  }
  
    // -----------------------------------------------
    // Implementation of abstract methods
    // -----------------------------------------------
  
  
  @Override
  public String _getClassEjsModel() { return _getEjsModel(); }
  @Override
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  @Override
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  @Override
  public View _getView() { return _view; }
  @Override
  public Simulation _getSimulation() { return _simulation; }
  @Override
  public int _getPreferredStepsPerDisplay() { return 1; }
  
  @Override
  public void _resetModel() {
    // Every page flag is switched back on, so a reset undoes any earlier _setPageEnabled calls.
    _isEnabled_initialization1 = true;
_isEnabled_evolution1 = true;
_isEnabled_evolution1_Event1 = true;
_isEnabled_constraints1 = true;
    
    range = 300; 
// These bounds derive from range, so range is set first. With 300 they become xmin -150, xmax 150,
// ymin -300, ymax 150 and size 30.
xmin = -range/2;
xmax = range/2;
ymin = -range;
ymax = range/2;
size = range/10;
t = 0; 
dt = 0.05;
g = 10;
manY = 0;
manVx = 0;
manVy = 0;
manM = 70;
manDragY = 0;
manDragVx = 0;
enable = true;
    // The new ODE registers itself under "Evol Page" and replaces the previous entry in the ODE
    // map.
    _ODEi_evolution1 = new  _ODE_evolution1 ();
  }
  
  public void _initializeSolvers() {
    // Initializes every registered ODE; the map here only holds the one created in _resetModel.
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }
  
  @Override
  public void _initializeModel() {
    __shouldBreak = false;
// The init page runs before solver set-up, so the solver starts from its velocity values. If a
// break is flagged, the solvers are left uninitialized.
if (_isEnabled_initialization1) _initialization1 ();
    if (__shouldBreak) return;
    
_initializeSolvers();
  }
  
  @Override
  public void _automaticResetSolvers() {
    // Only flags a plain reinitialize, which the next step performs.
    _ODEi_evolution1.automaticResetSolver();
  }
  
  @Override
  public void _resetSolvers() {
    // Only flags a user reinitialize, which the next step performs ahead of any automatic one.
    _ODEi_evolution1.resetSolver();
  }
  
  @Override
  public void _stepModel() {
    __shouldBreak = false;
// Each call advances the ODE by one dt, events included; disabling the evolution page freezes the
// state.
if (_isEnabled_evolution1) _ODEi_evolution1.step ();
}
  
  @Override
  public void _updateModel() {
    __shouldBreak = false;
    
// Runs after stepping, so the dragF and accel read by the view match the newest velocity.
if (_isEnabled_constraints1) _constraints1 ();
    if (__shouldBreak) return;
  }
  
  @Override
  public void _freeMemory() {
    // Marks the simulation ended and drops the ODE so its solver can be collected.
    getSimulation().setEnded();
    _ODEi_evolution1 = null;  
    System.gc();
  }
  
  /**
   * Returns an ODE by name.
   * @param odeName the name of the ODE object
   * @return the corresponding ODE object
   */
  protected Hashtable<String, EJSODE> _privateOdesList = new Hashtable<String, EJSODE>();
  /**
   * The Hashtable throws on a null key, and the catch turns that into null. An unknown name also
   * yields null.
   */
  public EJSODE _getODE(String odeName) { 
    try { return _privateOdesList.get(odeName); 
    } catch (Exception exc) { return null; }
  }
  
  /**
   * Returns the event solver of the named ODE.
   * @return the event solver of the ODE
   */
  public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
    // An unknown name makes get return null and the call throw. The throw is caught, so the result
    // is null.
    try {return _privateOdesList.get(odeName).getEventSolver(); 
    } catch (Exception exc) { return null; }
  }
  
  /**
   * Sets a solver class for an ODE, either by name or explicitely.
   * @param solverName the class name as a String (not full package path is needed for standard OSP solvers),
   * or the solver class.
   */
  public void _setSolverClass(String odeName, Class<?> solverClass) {
    try { _privateOdesList.get(odeName).setSolverClass(solverClass);
    } catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName); }
  }
  
  public String _setSolverClass(String odeName, String solverName) {
    // A null name is rejected here because the inner method trims it. An unknown ODE name prints a
    // message and returns null.
    if (solverName==null) { System.err.println("Null solver class name!"); return null; }
    try { return _privateOdesList.get(odeName).setSolverClass(solverName);
    } catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName); return null; }
  }
  
  static {
    __translatorUtil = new TranslatorUtil();
  }
  
    // -----------------------------------------------
    // Input variables
    // -----------------------------------------------
  
  /** range */
public double range = 300;
  
  /** xmin */
public double xmin = -range/2;
  
  /** xmax */
public double xmax = range/2;
  
  /** ymin */
public double ymin = -range;
  
  /** ymax */
public double ymax = range/2;
  
  /** size */
public double size = range/10;
  
  /** t */
public double t = 0;
  
  /** dt */
public double dt = 0.05;
  
  /** g */
public double g = 10;
  
  /** manX */
public double manX; 
  
  /** manY */
public double manY = 0;
  
  /** manVx */
public double manVx = 0;
  
  /** manVy */
public double manVy = 0;
  
  /** manM */
public double manM = 70; //in kg
  
  /** k */
public double k; //in N s^2 /m^2
  
  /** manDragX */
public double manDragX;
  
  /** manDragY */
public double manDragY = 0;
  
  /** manDragVx */
public double manDragVx = 0;
  
  /** manDragVy */
public double manDragVy;
 
  /** dragF */
public double dragF;
  
  /** accel */
public double accel;
  
  /** enable */
public boolean enable =true ;
  
  /**
   * Read on every cycle. Each flag gates one page: initialization, evolution, the event and the
   * constraints.
   */
  private boolean _isEnabled_initialization1 = true;
private boolean _isEnabled_evolution1 = true;
private boolean _isEnabled_evolution1_Event1 = true;
private boolean _isEnabled_constraints1 = true;
  
    // -----------------------------------------------
    // User input methods
    // -----------------------------------------------
  
  /**
   * Enables or disables the page specified by its first argument.
   * @param _pageCollection String: The page which has to be enabled or disabled.
   * @param _enable boolean: if true, enable the page, otherwise, disable it.
   */
  public void _setPageEnabled(String _pageCollection, boolean _enable) {
    boolean found = false;
    // The checks are independent rather than chained, and a name matching none of them only
    // produces the warning.
    if ("Init Page".equals(_pageCollection)) {
      found = true;
      _isEnabled_initialization1 = _enable;
    }
    if ("Evol Page".equals(_pageCollection)) {
      found = true;
      _isEnabled_evolution1 = _enable;
      // Dereferences the ODE, so _resetModel must have run before this page is toggled.
      _automaticResetSolvers();
    }
    if ("Event".equals(_pageCollection)) {
      found = true;
      _isEnabled_evolution1_Event1 = _enable;
      // Reinitializes at once, so the event is added or left out right away. It is added only
      // while both the event and evolution flags are on.
      _ODEi_evolution1.initializeSolver();
    }
    if ("FixRel Page".equals(_pageCollection)) {
      found = true;
      _isEnabled_constraints1 = _enable;
    }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageCollection);
  }  
  
    // -----------------------------------------------
    // Methods to initialize variables
    // -----------------------------------------------
  
public void _initialization1 () {
    // Only the flag and the two velocities are reset here. Positions and time keep what
    // _resetModel or the previous run left.
    enable =true ;
manVy = 0;
manDragVy = 0;
  }
  
    // -----------------------------------------------
    // Differential equations
    // -----------------------------------------------
  
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Wraps the model variables as an ODE for the event solver. __mustInitialize asks for full
   * set-up, __mustReinitialize for a restart from the current fields, and __mustUserReinitialize
   * for a restart requested through _resetSolvers.
   */
  private class _ODE_evolution1 implements EJSODE, ZenoEffectListener {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null; 
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false, __mustReinitialize = true;
    
    _ODE_evolution1() { 
      // Defaults to an eighth-order Fehlberg solver. It registers under "Evol Page", the key that
      // _getODE and _setSolverClass look up.
      __solverClass = Fehlberg8.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page", this);
    }
    
    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
    
    public void setSolverClass(Class<?> aClass) {
      __solverClass = aClass; 
      __instantiateSolver();
    }
    
    public String setSolverClass(String solverName) {
      String className = "org.opensourcephysics.numerics."; // the prefix
      // Matching is by lowercase substring and the first matching branch wins. So
      // "Euler-Richardson" gives EulerRichardson, "Fehlberg 7(8)" gives Fehlberg78 while plain
      // "Fehlberg" gives Fehlberg8, and "Dopri 853" gives Dopri853. An unrecognised name prints a
      // message and returns null.
      String name = solverName.trim().toLowerCase();
      if (name.indexOf("euler")>=0) {
        if (name.indexOf("rich")>=0) className += "rk.EulerRichardson";
        else className += "rk.Euler";
      } else if (name.indexOf("verlet")>=0) {
        className += "symplectic.VelocityVerlet";
      } else if (name.indexOf("runge")>=0) {
        className += "rk.RK4";
      } else if (name.indexOf("rk4")>=0) { 
        className += "rk.RK4";
      } else if (name.indexOf("boga")>=0) {
        className += "rk.BogackiShampine23";
      } else if (name.indexOf("cash")>=0) {
        className += "rk.CashKarp45";
      } else if (name.indexOf("fehl")>=0) {
        if (name.indexOf("7")>=0) className += "rk.Fehlberg78";
        else className += "rk.Fehlberg8";
      } else if ((name.indexOf("dorm")>=0) || (name.indexOf("dopri")>=0)) {
        if (name.indexOf("8")>=0) className += "rk.Dopri853";
        else className += "rk.Dopri5";
      } else if (name.indexOf("radau")>=0) {
        className += "rk.Radau5";
      } else if ( name.indexOf("qss")>=0) {
			  className += "qss.Qss3";
      } else { System.err.println("There is no solver with this name "+name); return null; }
      try {
        Class<?> sClass = Class.forName(className);
        setSolverClass(sClass);
      } catch (Exception exc) { exc.printStackTrace(); }
      // The built class name is returned even when loading it failed. The failure is only printed,
      // and the previous solver class stays in use.
      return className;
    }            
    
    private void __instantiateSolver() {
      // A fresh zeroed array is filled from the fields, and then the solver is built around this
      // ODE by reflection and wrapped in a new event solver. Setting __mustInitialize makes the
      // next step run the full set-up.
      __state = new double[5];
      __pushState();
      try {
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
      } catch (Exception exc) { exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }
    
    public void setEnabled(boolean _enable) { __isEnabled = _enable; }
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
    public boolean isAccelerationIndependentOfVelocity() { return false;}
    
private class _ODE_evolution1_Event1 implements GeneralStateEvent {
      
/**
 * Fixed settings read by the event solver: the event type, the root-finding method, at most 100
 * iterations and a tolerance of 1e-5.
 */
public int getTypeOfEvent() { return 2; }
public int getRootFindingMethod() { return 0; }
public int getMaxIterations() { return 100; }
@Override
public String toString() { return "Event"; }
public double getTolerance() { return 0.00001 ; }
/**
 * Reads the trial state handed in by the solver, not the model fields. With range 300, manM 70 and
 * g 10 the value is manY + 286, so it crosses zero when the drag-free body reaches y = -286.
 */
public double evaluate(double[] __state) {  
      int __i = 0;
double manY = __state[__i++];
double manVy = __state[__i++];
double manDragY = __state[__i++];
double manDragVy = __state[__i++];
double t = __state[__i++];
      return  manY+range-manM*g/50;
    }
public boolean action() {
  int __i = 0;
// Copies the solver state into the fields so the action sees the event-time values. It then writes
// the fields back, so any change the action makes reaches the solver.
manY = _ODE_evolution1.this.__state[__i++];
manVy = _ODE_evolution1.this.__state[__i++];
manDragY = _ODE_evolution1.this.__state[__i++];
manDragVy = _ODE_evolution1.this.__state[__i++];
t = _ODE_evolution1.this.__state[__i++];
  boolean __result = userDefinedAction();
  __i = 0;
_ODE_evolution1.this.__state[__i++] = manY;
_ODE_evolution1.this.__state[__i++] = manVy;
_ODE_evolution1.this.__state[__i++] = manDragY;
_ODE_evolution1.this.__state[__i++] = manDragVy;
_ODE_evolution1.this.__state[__i++] = t;
  return __result; }
        
    // user defined general state event action method
private boolean userDefinedAction() {

	 // Stops the run and clears enable once the event fires.
	 _pause(); enable = false;
    
      return true; // true to reinitialize the solver
}
}          
    
// __pushState()  -- set current state values in __state
    private void __pushState() { 
      int i = 0;
// Any field that differs from its slot flags a restart. For example, if manY is set to 0 while its
// slot still holds -50, the solver restarts instead of continuing from stale history. Slot order
// is manY, manVy, manDragY, manDragVy, t, matching getRate and the copy-back in __privateStep.
if (__state[i]!=manY) { __mustReinitialize = true; } __state[i++] = manY;
if (__state[i]!=manVy) { __mustReinitialize = true; } __state[i++] = manVy;
if (__state[i]!=manDragY) { __mustReinitialize = true; } __state[i++] = manDragY;
if (__state[i]!=manDragVy) { __mustReinitialize = true; } __state[i++] = manDragVy;
if (__state[i]!=t) { __mustReinitialize = true; } __state[i++] = t;
    }
    
    public void initializeSolver() {
      __pushState();
      // Events are removed first so that repeated calls do not stack duplicate events.
      __eventSolver.removeAllEvents();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      
      if (_isEnabled_evolution1_Event1 && _isEnabled_evolution1)
	__eventSolver.addEvent(new _ODE_evolution1_Event1());
      __eventSolver.addZenoEffectListener(this);
      
      
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(0.00001 , 0.00001 );
      // After set-up, the next step restarts from the pushed state. No further full set-up happens
      // until the solver class changes.
      __mustReinitialize = true;
      __mustInitialize = false;
    }
    
    public void resetSolver() {
      __mustUserReinitialize  = true;
    }
    
    public void automaticResetSolver() {
      __mustReinitialize = true;
    }
        
    private void __errorAction() {
      // Once the user chooses to ignore errors, later failures are neither printed nor shown.
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage( ));
      // Yes suppresses all later error dialogs, Cancel pauses, No just continues. Each case forces a
      // reinitialization.
      int selected = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
      if (selected == JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if(selected == JOptionPane.CANCEL_OPTION) _pause();
      __mustReinitialize = true;
    }
    
    public double step() { return __privateStep(false); }
    public double solverStep() { return __privateStep(true); }
    
    private double __privateStep(boolean fastStep) { 
      // Returns 0 without advancing when the ODE is disabled or dt is zero. Otherwise the solver
      // is set up lazily on the first step.
      if (!__isEnabled) return 0;
      if (dt == 0) return 0;
      if (__mustInitialize) initializeSolver();
      __eventSolver.setStepSize(dt); // Ensure this. User may have changed it.
      
      // The internal step size, step limit and tolerances are reapplied on every call, alongside
      // the step size.
      __eventSolver.setInternalStepSize(dt);
      
      
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(0.00001 , 0.00001 );
      __pushState();
      // A user reset takes precedence over an automatic one and clears both flags. Either restart
      // reports a solver error through __errorAction.
      if(__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != 0) __errorAction();
      } else if(__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != 0) __errorAction();
      }
      // solverStep uses maxStep and step uses the ordinary step; both leave the advanced values in
      // __state.
      double value = fastStep? __eventSolver.maxStep() : __eventSolver.step();
      
      // Copies the advanced state back into the fields, in the same slot order as __pushState.
      int i = 0;
manY = __state[i++];
manVy = __state[i++];
manDragY = __state[i++];
manDragVy = __state[i++];
t = __state[i++];
      
      if (__eventSolver.getErrorCode() != 0) __errorAction();
      return value;
      
    }
        
    public double[] getState() { return __state; }
    
/**
 * The plain body gets a constant rate of -g = -10. The drag body gets (0.5·k·v² − m·g)/m, where v²
 * makes the drag term nonnegative, so it pushes upward. With k = 1.68, m = 70 and g = 10 the rate
 * is zero at v² = 700/0.84 ≈ 833, a terminal speed of about 28.9. k stays 0 until _constraints1
 * first runs.
 */
public void getRate(double[] __state, double[] __rate) {  
      __rate[__rate.length-1] = 0.0;
      int __i = -1; // this is increased before using it
double manY = __state[++__i];
double manVy = __state[++__i];
double manDragY = __state[++__i];
double manDragVy = __state[++__i];
double t = __state[++__i];

__i = -1;
__rate[++__i] = manVy;
__rate[++__i] = -manM*g/manM;
__rate[++__i] = manDragVy;
__rate[++__i] = (0.5*k*manDragVy*manDragVy-manM*g)/manM;
// Time has rate 1, so the last slot follows the independent variable.
__rate[++__i] = 1;    }

/**
 * Returns the state unchanged, together with true.
 */
public boolean zenoEffectAction(GeneralStateEvent event, double[] state) { 
	int __i = 0;
double manY = state[__i++];
double manVy = state[__i++];
double manDragY = state[__i++];
double manDragVy = state[__i++];
double t = state[__i++];

	__i = 0;
state[__i++] = manY;
state[__i++] = manVy;
state[__i++] = manDragY;
state[__i++] = manDragVy;
state[__i++] = t;
	return true; }

  }
    
    // -----------------------------------------------
    // Constraints method
    // -----------------------------------------------
  
  public void _constraints1 () {
    // Example: with manDragVy = -20, dragF = 0.84·400 = 336 and accel = (336 − 700)/70 = -5.2. At
    // rest accel is -g.
    k = 1.68; //in N s^2 /m^2
dragF = 0.5*k*manDragVy*manDragVy;
accel = (0.5*k*manDragVy*manDragVy-manM*g)/manM;
  }

    // -----------------------------------------------
    // Methods for time dependent properties
    // -----------------------------------------------
  
  public double _method_for_manImage_x() {
    // With range 300, the plain body and its arrows sit at x = -75 and the drag body at x = 75.
    // Each image is half of size wide, which is 15.
    return xmin/2;
  }
  public double _method_for_manImage_sizeX() {
    return size/2;
  }
  public double _method_for_manDragImage_x() {
    return xmax/2;
  }
  public double _method_for_manDragImage_sizeX() {
    return size/2;
  }
  public double _method_for_manWeightArrow_x() {
    return xmin/2;
  }
  public double _method_for_manWeightArrow_sizeY() {
    // Forces are scaled by 1/50 for drawing, so the weight of 700 gives an arrow of -14.
    return -manM*g/50;
  }
  public double _method_for_manAccelArrow_x() {
    return xmin/2+25;
  }
  public double _method_for_manAccelArrow_sizeY() {
    return -g;
  }
  public double _method_for_manAccelArrow2_x() {
    return xmin/2+25;
  }
  public double _method_for_manAccelArrow2_y() {
    return manY-5;
  }
  public double _method_for_manAccelArrow2_sizeY() {
    return -g;
  }
  public double _method_for_manDragWeightArrow_x() {
    return xmax/2;
  }
  public double _method_for_manDragWeightArrow_sizeY() {
    return -manM*g/50;
  }
  public double _method_for_manDragArrow_x() {
    return xmax/2;
  }
  public double _method_for_manDragArrow_sizeY() {
    // At terminal speed dragF reaches 700, so this arrow grows to 14 and balances the weight
    // arrow.
    return dragF/50;
  }
  public double _method_for_manDragAccelArrow_x() {
    return xmax/2+25;
  }
  public double _method_for_manDragAccelArrow2_x() {
    return xmax/2+25;
  }
  public double _method_for_manDragAccelArrow2_y() {
    // At rest, accel = -g puts the point 5 below the body, as manAccelArrow2 does for the plain
    // body. It rises to the body's height as accel goes to zero.
    return manDragY + 5*accel/g;
  }
  public void _method_for_playPauseButton_actionOn() {
    _play();
  }
  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }
  public void _method_for_stepFWD_action() {
    _step();
  }
  public void _method_for_resetButton_action() {
    _reset();
  }
  public double _method_for_manTrace_y() {
    // The traces plot negated values, so downward distance, speed and acceleration appear
    // positive.
    return -manY;
  }
  public double _method_for_manDragTrace_y() {
    return -manDragY;
  }
  public double _method_for_manTrace2_y() {
    return -manVy;
  }
  public double _method_for_manDragTrace2_y() {
    return -manDragVy;
  }
  public double _method_for_manDragTrace3_y() {
    return -accel;
  }
}
