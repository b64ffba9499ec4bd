/*
 * Registers AgendaViewModelExNovo with Hilt through two Dagger modules that share one lazy class
 * key. KeyModule contributes true into the map of known view-model classes, and BindsModule
 * exposes the injected instance as a ViewModel in the map of view-model bindings.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AgendaViewModelExNovo_HiltModules {
  private AgendaViewModelExNovo_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AgendaViewModelExNovo.class)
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
    @LazyClassKey(AgendaViewModelExNovo.class)
    public abstract ViewModel binds(AgendaViewModelExNovo viewModel);
  }
}
