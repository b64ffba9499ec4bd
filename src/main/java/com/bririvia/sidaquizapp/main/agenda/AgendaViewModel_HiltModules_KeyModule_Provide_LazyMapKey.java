/*
 * Holds the KeyModule map key as a string equal to AgendaViewModel's fully qualified name,
 * matching the BindsModule key so both map entries line up.
 */
package com.bririvia.sidaquizapp.main.agenda;

public final class AgendaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.agenda.AgendaViewModel";

  static AgendaViewModel keepFieldType = null;
}
