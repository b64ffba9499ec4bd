/*
 * Stores the KeyModule map entry's class-key name as a string, next to a field typed as the view
 * model.
 */
package com.bririvia.sidaquizapp.login.registration;

public final class AccountRegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountRegistrationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel";
}
