/*
 * Holds the view model's fully qualified class name as the lazy map key for KeyModule, and
 * keepFieldType keeps that type referenced.
 */
package com.bririvia.sidaquizapp.messenger.viewmodel;

public final class SidaMessengerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel";

  static SidaMessengerViewModel keepFieldType;
}
