/*
 * Gives the string key of BindsModule's map entry alongside a field typed with the view model. The
 * string is what is matched at lookup, while the field's type ties this class to
 * InsertSelectBarcodeViewModel.
 */
package com.bririvia.sidaquizapp.login.logincode.viewmodel;

/**
 * Names the lazy class key of the binding in BindsModule; the field keeps InsertSelectBarcodeViewModel referenced.
 */
public final class InsertSelectBarcodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel";

  /**
   * This field is not assigned in this class; only its declared type matters.
   */
  static InsertSelectBarcodeViewModel keepFieldType;
}
