/*
 * Registers ProprietaAccountViewModel in two Dagger class-keyed map multibindings. BindsModule
 * maps the class to the view model, bound as a ViewModel. KeyModule maps the same class to true.
 * Both use LazyClassKey, so the key class is referred to by its name string.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProprietaAccountViewModel_HiltModules {
  private ProprietaAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProprietaAccountViewModel.class)
    public abstract ViewModel binds(ProprietaAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProprietaAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
