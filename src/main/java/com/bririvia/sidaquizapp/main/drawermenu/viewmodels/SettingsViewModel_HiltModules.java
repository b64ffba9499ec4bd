/*
 * Registers SettingsViewModel in two Dagger class-keyed map multibindings. BindsModule maps the
 * class to the view model, bound as a ViewModel. KeyModule maps the same class to true. Both use
 * LazyClassKey, so each key is held as a class-name string.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
