/*
 * A static holder only: a string naming the key of the KeyModule entry and an unassigned field
 * typed FaqViewModel, with no methods.
 */
package com.bririvia.sidaquizapp.login.faq;

/**
 * Names the lazy class key of the key in KeyModule; the field keeps FaqViewModel referenced.
 */
public final class FaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.login.faq.FaqViewModel";

  static FaqViewModel keepFieldType;
}
