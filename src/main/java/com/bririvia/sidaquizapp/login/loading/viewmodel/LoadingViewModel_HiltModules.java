package com.bririvia.sidaquizapp.login.loading.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two Hilt modules that register LoadingViewModel; never instantiated. BindsModule belongs to
 * ViewModelC and KeyModule to ActivityRetainedC, and both are keyed on LoadingViewModel.
 */
public final class LoadingViewModel_HiltModules {
  private LoadingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds LoadingViewModel to the ViewModel map under its lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoadingViewModel.class)
    public abstract ViewModel binds(LoadingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records LoadingViewModel as a Hilt view model; only the presence of the key matters, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoadingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
