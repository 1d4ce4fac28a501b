/*
 * Stand-in for the framework's HtmlPageInfo class, which no registry serves; written from the
 * calls in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.utils;

/** A description page of a model in one locale. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String fileName;
  private final String directory;

  public HtmlPageInfo(LocaleItem localeItem, String fileName, String directory) {
    this.localeItem = localeItem;
    this.fileName = fileName;
    this.directory = directory;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
