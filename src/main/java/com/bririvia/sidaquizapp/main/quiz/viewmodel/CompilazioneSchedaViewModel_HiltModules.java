/*
 * Registers CompilazioneSchedaViewModel in two Dagger multibinding maps keyed by its class.
 * BindsModule maps the class to the view model typed as ViewModel. KeyModule maps the same class
 * to true.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompilazioneSchedaViewModel_HiltModules {
  private CompilazioneSchedaViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is a LazyClassKey, so the map key is kept as the class name and the class is not
     * loaded just to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CompilazioneSchedaViewModel.class)
    public abstract ViewModel binds(CompilazioneSchedaViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompilazioneSchedaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
