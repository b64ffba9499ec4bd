/*
 * Stores StatisticheViewModel's qualified class name as KeyModule's string key. The typed field
 * keeps the class referenced.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche;

public final class StatisticheViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StatisticheViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel";
}
