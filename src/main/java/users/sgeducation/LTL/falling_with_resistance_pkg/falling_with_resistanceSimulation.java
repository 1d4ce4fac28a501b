package users.sgeducation.LTL.falling_with_resistance_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * This class provides the 
 * simulation that is executed when a EjsS simulation is run within the OSP environment.
 */
class falling_with_resistanceSimulation extends Simulation {
    /**
     * This is the simulation constructor
     *
     * @param _model falling_with_resistance The simulation model.
     * @param _view String The name of the simulation view.
     * @param _frame Frame The frame where the view is running (if there is one).
     * @param _codeBase URL The location of back-end folder within the Ejs framework (usually it is
     * the corresponding subfolder inside user-made Ejs simulations).
     * @param _enableViews boolean Determines whether autoplay is switched off before or after the
     * initial reset.
     */
    public falling_with_resistanceSimulation (falling_with_resistance _model, String _view, Frame _frame, URL _codeBase, boolean _enableViews) {
		videoUtil = new VideoUtil();
		try {
		  // Only the exact string "true" enables this; a missing property or a lookup that throws
		  // leaves it false.
		  setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception _exc) { setUnderEjs(false); }
        setCodebase(_codeBase);  
        setModel(_model);

        // The back-reference and the view are both in place before reset() runs below.
        _model._simulation = this;
        // One assignment stores the same view in the model and in the simulation.
        setView(_model._view = new falling_with_resistanceView(this,_view,_frame));

        // The window name must match getMainWindow and getWindowsList.
        if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
        
        setFPS(19);
        setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
        
	        // Either way autoplay ends up off; the flag only decides whether it is switched off
	        // before or after the first reset.
	        if (_enableViews) {
	           setAutoplay(false);
	           
	           reset();
	           
	        } else {
	           reset();
	           
	           setAutoplay(false);
	        
	        }
	        // The description panel is rebuilt after the initial reset; the locale then comes from
	        // the applet's "locale" parameter when present, otherwise the current item is applied
	        // again.
	        recreateDescriptionPanel();
			// Establish the default locale of the simulation
			if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
			else 
			setLocaleItem(getLocaleItem(),false);
    }

  //----------------------------
  //		Hidden Windows 
  //----------------------------
  public List<String> getWindowsList() {
    // A new list on each call, holding only the main window name.
    List<String> answer = new ArrayList<String>();
    answer.add("drawingFrame");
    return answer;
  }
  
  public String getMainWindow() {return "drawingFrame";}
  
  // ---------------------------------------------------------------------
  // 		Locale
  // ---------------------------------------------------------------------
  protected void setViewLocale () {
    // Internal frames and their main panels
    getView().getConfigurableElement("drawingFrame")
      .setProperty("title","Frame")
      .setProperty("size","700,700");
    getView().getConfigurableElement("drawingPanel")
      .setProperty("size","300,0");
    // Simulation
    getView().getConfigurableElement("skyImage")
      .setProperty("imageFile","./sky.jpg");
    getView().getConfigurableElement("manImage")
      .setProperty("imageFile","./stickman.png");
    getView().getConfigurableElement("manDragImage")
      .setProperty("imageFile","./stickman.png");
    getView().getConfigurableElement("manWeightArrow");
    getView().getConfigurableElement("manAccelArrow");
    getView().getConfigurableElement("manAccelArrow2");
    getView().getConfigurableElement("manDragWeightArrow");
    getView().getConfigurableElement("manDragArrow");
    getView().getConfigurableElement("manDragAccelArrow");
    getView().getConfigurableElement("manDragAccelArrow2");
    // buttons
    getView().getConfigurableElement("buttonsPanel");
	  getView().getConfigurableElement("playPauseButton")
	      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
	      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getConfigurableElement("stepFWD")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/forward.gif");
    getView().getConfigurableElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");


    // The three plotting panels are 250, 250 and 150 high, which sums to the 650 height given
    // here.
    getView().getConfigurableElement("graphPanel")
      .setProperty("size","400,650");
    getView().getConfigurableElement("displacementPlottingPanel")
    		 .setProperty("title","displacement - time graph")
    		 .setProperty("titleX","time")
    		 .setProperty("titleY","displacement")
    		 .setProperty("size","400,250");
    getView().getConfigurableElement("manTrace");
    getView().getConfigurableElement("manDragTrace");
    getView().getConfigurableElement("velPlottingPanel")
    		 .setProperty("title","velocity - time graph")
    		 .setProperty("titleX","time")
    		 .setProperty("titleY","velocity")
    		 .setProperty("size","400,250");
    getView().getConfigurableElement("manTrace2");
    getView().getConfigurableElement("manDragTrace2");
    getView().getConfigurableElement("accelPlottingPanel")
    		 .setProperty("title","acceleration - time graph")
    		 .setProperty("titleX","time")
    		 .setProperty("titleY","acceleration")
    		 .setProperty("size","400,150");
    getView().getConfigurableElement("manTrace3");
    getView().getConfigurableElement("manDragTrace3");
    // Call the general update method
    super.setViewLocale();
  }
  
	  /**
	   * Establishes the Moodle connection when the applet supplies all required parameters
	   * 
	   */
	 public LauncherApplet initEmersion() {
	     // When this returns null, or any of the six parameters below is missing, no Moodle
	     // connection is made and the applet is still returned.
	     LauncherApplet applet = super.initEmersion();
	     // Add Moodle connection if every needed parameter is present
		  if (applet != null && applet.getParameter("moodle_upload_file")!= null && applet.getParameter("ejsapp_id")!= null && applet.getParameter("user_id")!= null && applet.getParameter("context_id")!= null && applet.getParameter("language")!= null && applet.getParameter("username")!= null) 
			  eMersion = new MoodleConnection(applet,this);
	     return applet;
	  }
}
