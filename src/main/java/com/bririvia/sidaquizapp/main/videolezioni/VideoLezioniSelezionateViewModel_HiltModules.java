/*
 * Registers VideoLezioniSelezionateViewModel in two class-keyed maps. BindsModule maps its class
 * to the view model typed as ViewModel, and KeyModule maps the same class to true, so both maps
 * share one key.
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLezioniSelezionateViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * nested modules.
   */
  private VideoLezioniSelezionateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoLezioniSelezionateViewModel.class)
    public abstract ViewModel binds(VideoLezioniSelezionateViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoLezioniSelezionateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
