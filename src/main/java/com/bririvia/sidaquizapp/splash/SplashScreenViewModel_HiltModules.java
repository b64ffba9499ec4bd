/*
 * Registers SplashScreenViewModel in two maps keyed lazily by its class. BindsModule puts the view
 * model, typed as ViewModel, under that key, and KeyModule puts the constant true under the same
 * key.
 */
package com.bririvia.sidaquizapp.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SplashScreenViewModel.class)
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SplashScreenViewModel.class)
    public static boolean provide() {
      // Constant, so every lookup of this key yields true.
      return true;
    }
  }
}
