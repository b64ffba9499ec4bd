package com.bririvia.sidaquizapp.splash;

// Holds the class name used as the lazy map key for the binds module.
public final class SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced so the name string below stays tied to a real class.
   */
  static SplashScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.splash.SplashScreenViewModel";
}
