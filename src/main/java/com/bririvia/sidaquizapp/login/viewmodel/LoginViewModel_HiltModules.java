/*
 * Registers LoginViewModel in two Dagger map multibindings under its class key. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.bririvia.sidaquizapp.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(LoginViewModel.class)
    @IntoMap
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    public static boolean provide() {
      // The value itself is constant; only the presence of the key matters to readers of this map.
      return true;
    }
  }
}
