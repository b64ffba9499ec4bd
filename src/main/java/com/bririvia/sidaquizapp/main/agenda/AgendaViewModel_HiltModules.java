/*
 * Registers AgendaViewModel with Hilt through two Dagger modules under one lazy class key.
 * KeyModule adds a true entry marking the class as a known view model, and BindsModule puts the
 * injected instance into the map of ViewModel bindings.
 */
package com.bririvia.sidaquizapp.main.agenda;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AgendaViewModel_HiltModules {
  private AgendaViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AgendaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AgendaViewModel.class)
    public abstract ViewModel binds(AgendaViewModel viewModel);
  }
}
