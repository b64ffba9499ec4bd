/*
 * Places PodcastPlaylistViewModel in two Dagger map multibindings that share a lazy class key.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to a
 * boolean.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PodcastPlaylistViewModel_HiltModules {
  private PodcastPlaylistViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PodcastPlaylistViewModel.class)
    public abstract ViewModel binds(PodcastPlaylistViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PodcastPlaylistViewModel.class)
    public static boolean provide() {
      // Always true, so the entry conveys nothing but its key.
      return true;
    }
  }
}
