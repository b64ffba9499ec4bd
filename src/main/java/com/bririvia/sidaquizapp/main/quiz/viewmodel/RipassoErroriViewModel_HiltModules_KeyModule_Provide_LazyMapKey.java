package com.bririvia.sidaquizapp.main.quiz.viewmodel;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class RipassoErroriViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key string for the same view model.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel";

  /**
   * Keeps the referenced class from being stripped.
   */
  static RipassoErroriViewModel keepFieldType;
}
