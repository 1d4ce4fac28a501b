/*
 * Stand-in for the framework's LocaleItem class, which no registry serves; written from the calls
 * in the project's own files (see README, "Stand-ins").
 */
package org.colos.ejs.library.utils;

import java.util.Locale;

/** A locale that a simulation can be shown in, or the default one. */
public class LocaleItem {
  private static final String DEFAULT_NAME = "_default_";
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** The default item for "_default_", the item of a locale the JDK knows (such as "es"), else null. */
  public static LocaleItem getLocaleItem(String name) {
    if (DEFAULT_NAME.equals(name)) return new LocaleItem(name);
    for (Locale locale : Locale.getAvailableLocales()) {
      if (!locale.toString().isEmpty() && locale.toString().equals(name)) return new LocaleItem(name);
    }
    return null;
  }

  public boolean isDefaultItem() { return DEFAULT_NAME.equals(name); }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name); }

  @Override
  public int hashCode() { return name.hashCode(); }
}
