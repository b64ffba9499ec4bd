/*
 * Registers AreaUtenteViewModel in two Dagger class-keyed map multibindings. BindsModule maps the
 * class to the view model, bound as a ViewModel. KeyModule maps the same class to true. Both keys
 * are LazyClassKey entries, so each class is named by a string.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AreaUtenteViewModel_HiltModules {
  private AreaUtenteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AreaUtenteViewModel.class)
    public abstract ViewModel binds(AreaUtenteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AreaUtenteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
