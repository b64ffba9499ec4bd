/*
 * Adds PodcastPlayerViewModel to two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps it to a boolean.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PodcastPlayerViewModel_HiltModules {
  private PodcastPlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PodcastPlayerViewModel.class)
    public abstract ViewModel binds(PodcastPlayerViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PodcastPlayerViewModel.class)
    public static boolean provide() {
      // A constant true, so this entry carries no data other than its key.
      return true;
    }
  }
}
