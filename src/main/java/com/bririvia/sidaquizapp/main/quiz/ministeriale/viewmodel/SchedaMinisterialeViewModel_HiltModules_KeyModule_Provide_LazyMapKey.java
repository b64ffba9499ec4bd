/*
 * Pairs the view model's qualified class name, used as the string key for KeyModule's entry, with
 * a static field that keeps the class referenced.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel;

public final class SchedaMinisterialeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SchedaMinisterialeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel";
}
