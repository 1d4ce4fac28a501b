package users.sgeducation.LTL.falling_with_resistance_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is a template to construct automatically a simple applet
 */

public class falling_with_resistanceApplet extends LauncherApplet {

  static {
             // This instructs to the "launcher" to customized the application
	  OSPRuntime.loadTranslatorTool = false;
                  // All four tools are switched off when the class loads, before any applet
                  // instance is created.
                  OSPRuntime.loadVideoTool = false;
                  OSPRuntime.loadDataTool  = false;
                  OSPRuntime.loadExportTool = false;
  }

  /** 
   * Sets up the resource search paths and generates a new instance of the object describing the simulation model
   */
  public void init() {
	  super.init(); // This should be always executed
	  ResourceLoader.addAppletSearchPath("/users/sgeducation/LTL/");
	  ResourceLoader.addSearchPath(this.getCodeBase()+"users/sgeducation/LTL/");

	  ResourceLoader.addSearchPath("users/sgeducation/LTL/");
	  // With a parent frame the model gets the window name and that frame; otherwise both are
	  // passed as null.
	  if (this.getParentFrame()!=null) { // New window
		  _model = new falling_with_resistance("drawingFrame",getParentFrame(),this.getCodeBase(),this,null,true);
		  _simulation = _model._getSimulation();
		  _view = _model._getView();
		  
	  } else { 
		  _model = new falling_with_resistance(null,null,this.getCodeBase(),this,null,true);
		  _simulation = _model._getSimulation();
		  _view = _model._getView();
		
	  }
	  // Runs only after both branches have assigned _simulation, so it never sees the field unset.
	  _simulation.initEmersion();
  }

  public void _reset () {_model._reset();}
  public void _initialize () {_model._initialize();}
  
  public void stop() { // For the applet, stop the model
	  _model.getSimulation().onExit();
  }
}
