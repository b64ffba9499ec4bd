/*
 * Stores the BindsModule map entry's class-key name for LoginViewModel as a string.
 */
package com.bririvia.sidaquizapp.login.viewmodel;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel";
}
