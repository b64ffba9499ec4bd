package com.bririvia.sidaquizapp.main.quiz.viewmodel;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class CompilazioneSchedaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string must match the fully qualified class name exactly; a rename that misses it breaks
   * the lazy key lookup.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel";

  /**
   * Unused field whose type keeps the view model class referenced, so shrinking keeps it alongside
   * its name key.
   */
  static CompilazioneSchedaViewModel keepFieldType;
}
