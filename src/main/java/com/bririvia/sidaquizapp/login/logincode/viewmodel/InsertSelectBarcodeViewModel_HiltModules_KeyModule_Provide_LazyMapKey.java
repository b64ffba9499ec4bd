/*
 * Gives the string key of KeyModule's marker entry alongside a field typed with the view model. It
 * mirrors the BindsModule key class, and the two strings must stay equal.
 */
package com.bririvia.sidaquizapp.login.logincode.viewmodel;

/**
 * Names the lazy class key of the key in KeyModule; the field keeps InsertSelectBarcodeViewModel referenced.
 */
public final class InsertSelectBarcodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel";

  /**
   * This field is not assigned in this class; only its declared type matters.
   */
  static InsertSelectBarcodeViewModel keepFieldType;
}
