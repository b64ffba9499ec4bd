/*
 * The same pairing for the KeyModule key: the name string and a typed field that keeps the view
 * model class referenced.
 */
package com.bririvia.sidaquizapp.main.drawermenu;

/**
 * Names the lazy class key of the key in KeyModule; the field keeps OpzioniSviluppatoreViewModel referenced.
 */
public final class OpzioniSviluppatoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel";

  static OpzioniSviluppatoreViewModel keepFieldType;
}
