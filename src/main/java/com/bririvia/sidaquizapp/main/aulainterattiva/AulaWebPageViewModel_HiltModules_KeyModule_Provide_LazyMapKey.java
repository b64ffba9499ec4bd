package com.bririvia.sidaquizapp.main.aulainterattiva;

public final class AulaWebPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Keeps a reference to the view model type behind the lazy class key.
    static AulaWebPageViewModel keepFieldType;

    /**
     * Must match the fully qualified class name used by the lazy class key.
     */
    public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel";
}
