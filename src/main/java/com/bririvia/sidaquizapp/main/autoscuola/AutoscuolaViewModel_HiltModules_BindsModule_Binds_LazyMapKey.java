package com.bririvia.sidaquizapp.main.autoscuola;

public final class AutoscuolaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Keeps a reference to the view model type behind the lazy class key.
    static AutoscuolaViewModel keepFieldType;

    /**
     * Must equal AutoscuolaViewModel's fully qualified name so the lazy key resolves.
     */
    public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel";
}
