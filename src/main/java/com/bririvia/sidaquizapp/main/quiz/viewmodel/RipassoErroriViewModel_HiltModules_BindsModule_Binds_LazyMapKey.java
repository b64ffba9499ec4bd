package com.bririvia.sidaquizapp.main.quiz.viewmodel;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class RipassoErroriViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Has to stay identical to the class's fully qualified name, or the lazy map key resolves to
   * nothing.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel";

  /**
   * Type reference only, so the class survives shrinking together with the name string.
   */
  static RipassoErroriViewModel keepFieldType;
}
