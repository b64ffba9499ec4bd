/*
 * Stores StatisticheViewModel's qualified class name as a string key. The typed static field keeps
 * the class referenced.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche;

public final class StatisticheViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StatisticheViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel";
}
