package com.bririvia.sidaquizapp.login.loading.viewmodel;

/**
 * Names the lazy class key of the binding in BindsModule; the field keeps LoadingViewModel referenced.
 */
public final class LoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel";

  static LoadingViewModel keepFieldType;
}
