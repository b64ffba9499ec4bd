/*
 * Stores the BindsModule map key as a string, so the key can name LinguaViewModel without loading
 * that class; keepFieldType is never assigned here.
 */
package com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel;

/**
 * Names the lazy class key of the binding in BindsModule; the field keeps LinguaViewModel referenced.
 */
public final class LinguaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel";

  static LinguaViewModel keepFieldType;
}
