/*
 * Pairs the lazy key's string form with a typed reference to the view model. Code that resolves
 * the BindsModule key by name finds a class that is still kept.
 */
package com.bririvia.sidaquizapp.main.drawermenu;

/**
 * Names the lazy class key of the binding in BindsModule; the field keeps OpzioniSviluppatoreViewModel referenced.
 */
public final class OpzioniSviluppatoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel";

  static OpzioniSviluppatoreViewModel keepFieldType;
}
