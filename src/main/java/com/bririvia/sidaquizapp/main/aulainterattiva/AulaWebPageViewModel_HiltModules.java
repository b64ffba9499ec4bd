/*
 * Adds AulaWebPageViewModel to two maps under one lazy class key. BindsModule contributes the view
 * model itself as a ViewModel. KeyModule contributes a boolean under the same key, so that map's
 * keys include this view model type.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AulaWebPageViewModel_HiltModules {
    private AulaWebPageViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AulaWebPageViewModel.class)
        public abstract ViewModel binds(AulaWebPageViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(AulaWebPageViewModel.class)
        public static boolean provide() {
            // Only the presence of this entry matters, not its value.
            return true;
        }
    }
}
