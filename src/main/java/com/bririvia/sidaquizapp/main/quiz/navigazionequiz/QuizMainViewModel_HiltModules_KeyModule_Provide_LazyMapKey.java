/*
 * Stores QuizMainViewModel's qualified class name as KeyModule's string key. The typed field keeps
 * the class referenced.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz;

public final class QuizMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuizMainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel";
}
