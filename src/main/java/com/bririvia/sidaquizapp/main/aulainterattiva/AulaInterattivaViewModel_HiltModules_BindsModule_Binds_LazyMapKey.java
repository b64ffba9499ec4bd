package com.bririvia.sidaquizapp.main.aulainterattiva;

public final class AulaInterattivaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Keeps a reference to the view model type behind the lazy class key.
    static AulaInterattivaViewModel keepFieldType;

    /**
     * This name must equal the fully qualified class name of the key type, or the lazy key will
     * not match.
     */
    public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel";
}
