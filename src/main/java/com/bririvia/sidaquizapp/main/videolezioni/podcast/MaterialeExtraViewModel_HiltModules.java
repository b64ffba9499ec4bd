/*
 * Registers MaterialeExtraViewModel in two Dagger map multibindings, both keyed lazily by its
 * class. BindsModule maps the key to the view model as its ViewModel supertype, and KeyModule maps
 * the same key to a boolean.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MaterialeExtraViewModel_HiltModules {
  private MaterialeExtraViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MaterialeExtraViewModel.class)
    public abstract ViewModel binds(MaterialeExtraViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MaterialeExtraViewModel.class)
    public static boolean provide() {
      // Always true, so the entry holds nothing beyond its key.
      return true;
    }
  }
}
