/*
 * Enters AutoscuolaViewModel into two maps under one lazy class key. BindsModule adds the view
 * model as a ViewModel. KeyModule adds a boolean under the same key, so that map's key set names
 * this view model type.
 */
package com.bririvia.sidaquizapp.main.autoscuola;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AutoscuolaViewModel_HiltModules {
    private AutoscuolaViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AutoscuolaViewModel.class)
        public abstract ViewModel binds(AutoscuolaViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(AutoscuolaViewModel.class)
        public static boolean provide() {
            // The entry's key carries the meaning; the value is only a marker.
            return true;
        }
    }
}
