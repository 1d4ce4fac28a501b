/*
 * Stand-in for the framework's ResourceLoader class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.opensourcephysics.tools;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;

/** Finds resources on the class path, in folders or at URLs, through a list of search paths. */
public class ResourceLoader {
  private static final List<String> SEARCH_PATHS = new CopyOnWriteArrayList<>();

  public static void addSearchPath(String path) { if (!SEARCH_PATHS.contains(path)) SEARCH_PATHS.add(path); }

  /** A path on the class path, such as "/users/x/", where an applet's resources lie. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** An absolute name on the class path, or a name ("./" or none in front) in a search path; null when not found. */
  public static ImageIcon getIcon(String name) {
    URL url = find(name);
    return url == null ? null : new ImageIcon(url);
  }

  public static Image getImage(String name) {
    ImageIcon icon = getIcon(name);
    return icon == null ? null : icon.getImage();
  }

  private static URL find(String name) {
    if (name.startsWith("/")) return ResourceLoader.class.getResource(name);
    String relative = name.startsWith("./") ? name.substring(2) : name;
    for (String path : SEARCH_PATHS) {
      String candidate = path + relative;
      URL url = ResourceLoader.class.getResource(candidate.startsWith("/") ? candidate : "/" + candidate);
      if (url != null) return url;
      try {
        url = candidate.contains(":") ? new URL(candidate) : new File(candidate).toURI().toURL();
        url.openStream().close();
        return url;
      } catch (IOException exc) {
        // not in this path
      }
    }
    return null;
  }
}
