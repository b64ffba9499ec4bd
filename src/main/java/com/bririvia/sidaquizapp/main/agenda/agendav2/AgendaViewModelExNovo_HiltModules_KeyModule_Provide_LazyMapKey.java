/*
 * Holds the KeyModule map key string, which matches AgendaViewModelExNovo's fully qualified name
 * and the BindsModule key.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2;

public final class AgendaViewModelExNovo_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo";

  static AgendaViewModelExNovo keepFieldType = null;
}
