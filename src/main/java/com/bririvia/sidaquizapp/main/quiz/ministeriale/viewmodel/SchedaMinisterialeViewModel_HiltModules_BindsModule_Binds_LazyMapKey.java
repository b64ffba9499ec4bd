/*
 * Stores the view model's fully qualified class name as a string key. A static field of the view
 * model type keeps that class referenced.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel;

public final class SchedaMinisterialeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SchedaMinisterialeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel";
}
