package com.bririvia.sidaquizapp.main.autoscuola;

public final class AutoscuolaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Keeps a reference to the view model type behind the lazy class key.
    static AutoscuolaViewModel keepFieldType;

    /**
     * Must spell the fully qualified class name exactly, matching the key.
     */
    public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel";
}
