/*
 * Stores the BindsModule map key as a string, so it names PrivacyUtenteViewModel without loading
 * that class; keepFieldType is never assigned here.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview;

/**
 * Names the lazy class key of the binding in BindsModule; the field keeps PrivacyUtenteViewModel referenced.
 */
public final class PrivacyUtenteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteViewModel";

  static PrivacyUtenteViewModel keepFieldType;
}
