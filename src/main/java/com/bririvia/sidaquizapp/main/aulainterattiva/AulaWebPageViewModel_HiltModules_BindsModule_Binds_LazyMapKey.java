package com.bririvia.sidaquizapp.main.aulainterattiva;

public final class AulaWebPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Keeps a reference to the view model type behind the lazy class key.
    static AulaWebPageViewModel keepFieldType;

    /**
     * Must match AulaWebPageViewModel's fully qualified name, or the key lookup fails.
     */
    public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel";
}
