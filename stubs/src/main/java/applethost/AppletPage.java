/*
 * Stand-in for a web page that hosts an applet, as no applet host can be had here (the JDK no
 * longer ships one): it does the host's part and no more (see README, "Stand-ins").
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Loads the applet class named first on the command line, hands it the parameters given as
 * name=value, calls init() and start(), then shows it in a window; closing the window calls
 * stop() and destroy().
 */
@SuppressWarnings("removal")
public class AppletPage implements AppletStub {
  private final Applet applet;
  private final Map<String, String> parameters;
  private boolean active;

  public AppletPage(Applet applet, Map<String, String> parameters) {
    this.applet = applet;
    this.parameters = parameters;
    applet.setStub(this);
  }

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Map<String, String> parameters = new HashMap<>();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      parameters.put(pair[0], pair[1]);
    }
    AppletPage page = new AppletPage(applet, parameters);
    applet.init();
    page.active = true;
    applet.start();
    JFrame window = new JFrame(args[0]);
    window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent event) {
        page.active = false;
        applet.stop();
        applet.destroy();
      }
    });
    window.add(applet);
    window.pack();
    window.setVisible(true);
  }

  @Override
  public boolean isActive() { return active; }

  /** The page lies with the applet's classes. */
  @Override
  public URL getDocumentBase() { return getCodeBase(); }

  @Override
  public URL getCodeBase() { return applet.getClass().getProtectionDomain().getCodeSource().getLocation(); }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  /** The page has no other applets or documents to offer. */
  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) { applet.setSize(width, height); }
}
