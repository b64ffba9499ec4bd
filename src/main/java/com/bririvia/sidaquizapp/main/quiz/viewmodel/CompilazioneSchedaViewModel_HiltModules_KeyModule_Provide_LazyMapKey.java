package com.bririvia.sidaquizapp.main.quiz.viewmodel;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class CompilazioneSchedaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the key name in the BindsModule key holder; both map entries are looked up under
   * the same class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel";

  /**
   * Keeps the view model type referenced so shrinking cannot drop the class that the string names.
   */
  static CompilazioneSchedaViewModel keepFieldType;
}
