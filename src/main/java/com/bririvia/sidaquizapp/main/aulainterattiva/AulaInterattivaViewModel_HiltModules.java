/*
 * Registers AulaInterattivaViewModel in two maps keyed by the same lazy class key. BindsModule
 * puts the view model itself, typed as ViewModel, into one map. KeyModule puts a boolean into
 * another map, so that map's key set lists this view model type.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AulaInterattivaViewModel_HiltModules {
    private AulaInterattivaViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AulaInterattivaViewModel.class)
        public abstract ViewModel binds(AulaInterattivaViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(AulaInterattivaViewModel.class)
        public static boolean provide() {
            // The value only marks the entry; the key is what is read.
            return true;
        }
    }
}
