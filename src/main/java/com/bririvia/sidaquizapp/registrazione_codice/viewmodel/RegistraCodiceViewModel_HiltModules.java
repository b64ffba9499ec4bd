/*
 * Declares two Dagger modules keyed by the RegistraCodiceViewModel class through LazyClassKey:
 * BindsModule puts the view model into a map of ViewModel bindings, and KeyModule adds a true
 * entry marking the class in a matching Boolean map.
 */
package com.bririvia.sidaquizapp.registrazione_codice.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistraCodiceViewModel_HiltModules {
  private RegistraCodiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistraCodiceViewModel.class)
    public abstract ViewModel binds(RegistraCodiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistraCodiceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
