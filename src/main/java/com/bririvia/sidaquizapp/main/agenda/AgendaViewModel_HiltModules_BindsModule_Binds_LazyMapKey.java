/*
 * Holds the BindsModule map key as a string, which must equal AgendaViewModel's fully qualified
 * name.
 */
package com.bririvia.sidaquizapp.main.agenda;

public final class AgendaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.agenda.AgendaViewModel";

  static AgendaViewModel keepFieldType = null;
}
