/*
 * Holds the same string key for the KeyModule entry; it has to match the BindsModule name, and
 * keepFieldType is never assigned here.
 */
package com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel;

/**
 * Names the lazy class key of the key in KeyModule; the field keeps LinguaViewModel referenced.
 */
public final class LinguaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel";

  static LinguaViewModel keepFieldType;
}
