/*
 * Holds ScriviciViewModel's fully qualified name, the string form of its KeyModule LazyClassKey.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

public final class ScriviciViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel" ;
  static ScriviciViewModel keepFieldType;
}
