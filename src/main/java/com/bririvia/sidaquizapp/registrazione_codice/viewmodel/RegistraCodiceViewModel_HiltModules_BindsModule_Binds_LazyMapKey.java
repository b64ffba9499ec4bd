/*
 * Holds the fully qualified class name of RegistraCodiceViewModel as the lazy map key for
 * BindsModule, and keepFieldType keeps that type referenced.
 */
package com.bririvia.sidaquizapp.registrazione_codice.viewmodel;

public final class RegistraCodiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel";

  static RegistraCodiceViewModel keepFieldType;
}
