/*
 * Stores QuizMainViewModel's qualified class name as a string key. The typed static field keeps
 * the class referenced.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz;

public final class QuizMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuizMainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel";
}
