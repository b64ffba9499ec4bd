/*
 * Holds AreaUtenteViewModel's fully qualified name, the string form of its BindsModule
 * LazyClassKey.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

public final class AreaUtenteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel" ;
  static AreaUtenteViewModel keepFieldType;
}
