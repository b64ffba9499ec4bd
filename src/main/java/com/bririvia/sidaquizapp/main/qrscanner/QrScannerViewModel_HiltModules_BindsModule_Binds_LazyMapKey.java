/*
 * Holds the class name used as the lazy map key for the view model's binding.
 */
package com.bririvia.sidaquizapp.main.qrscanner;

public final class QrScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.qrscanner.QrScannerViewModel";

  static QrScannerViewModel keepFieldType;
}
