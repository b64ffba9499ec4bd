package com.bririvia.sidaquizapp.login.loading.viewmodel;

/**
 * Names the lazy class key of the key in KeyModule; the field keeps LoadingViewModel referenced.
 */
public final class LoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel";

  static LoadingViewModel keepFieldType;
}
