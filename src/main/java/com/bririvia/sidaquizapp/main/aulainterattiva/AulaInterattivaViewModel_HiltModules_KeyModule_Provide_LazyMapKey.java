package com.bririvia.sidaquizapp.main.aulainterattiva;

public final class AulaInterattivaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Keeps a reference to the view model type behind the lazy class key.
    static AulaInterattivaViewModel keepFieldType;

    /**
     * Must spell the view model's fully qualified name exactly, matching the class key.
     */
    public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel";
}
