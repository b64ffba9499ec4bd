/*
 * Holds the BindsModule map key as a string, which must stay equal to AgendaViewModelExNovo's
 * fully qualified class name.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2;

public final class AgendaViewModelExNovo_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo";

  static AgendaViewModelExNovo keepFieldType = null;
}
