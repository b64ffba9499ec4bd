/*
 * Puts VideoLezioniViewModel into two maps keyed by its class. BindsModule maps the class to the
 * view model as a ViewModel, and KeyModule maps the same class to true.
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLezioniViewModel_HiltModules {
  private VideoLezioniViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method has no body; it only declares that the injected view model is also the
     * ViewModel value in the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VideoLezioniViewModel.class)
    public abstract ViewModel binds(VideoLezioniViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoLezioniViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
