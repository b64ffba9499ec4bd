/*
 * Holds the class name used as the lazy map key for the view model's true-flag entry.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model;

public final class MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel";

  static MainScreenViewModel keepFieldType;
}
