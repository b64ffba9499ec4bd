/*
 * Adds VideoLezioniArgomentiViewModel to two maps keyed by its class. BindsModule contributes the
 * view model itself as a ViewModel, and KeyModule contributes the constant true.
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLezioniArgomentiViewModel_HiltModules {
  private VideoLezioniArgomentiViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoLezioniArgomentiViewModel.class)
    public abstract ViewModel binds(VideoLezioniArgomentiViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant only marks the key as present in the Boolean map, and this method returns no
     * value other than true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VideoLezioniArgomentiViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
