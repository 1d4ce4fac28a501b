/*
 * Stand-in for the framework's VideoUtil class, which no registry serves; the project's own files
 * only construct it (see README, "Stand-ins").
 */
package org.colos.ejs.library.utils;

public class VideoUtil {
}
