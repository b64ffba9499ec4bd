package com.bririvia.sidaquizapp.splash;

// Holds the class name used as the lazy map key for the key module.
public final class SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type referenced so the key name stays tied to a real class.
   */
  static SplashScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.splash.SplashScreenViewModel";
}
