/*
 * Stores the KeyModule map entry's class-key name for RecuperoPasswordViewModel as a string.
 */
package com.bririvia.sidaquizapp.login.viewmodel;

public final class RecuperoPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecuperoPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel";
}
