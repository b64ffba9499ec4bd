/*
 * Holds ProprietaAccountViewModel's fully qualified name, the string form of its KeyModule
 * LazyClassKey.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

public final class ProprietaAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel" ;
  static ProprietaAccountViewModel keepFieldType;
}
