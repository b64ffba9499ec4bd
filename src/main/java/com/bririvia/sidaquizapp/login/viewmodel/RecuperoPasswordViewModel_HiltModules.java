/*
 * Registers RecuperoPasswordViewModel in two Dagger map multibindings under the same class key.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps it to true.
 */
package com.bririvia.sidaquizapp.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecuperoPasswordViewModel_HiltModules {
  private RecuperoPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(RecuperoPasswordViewModel.class)
    @IntoMap
    public abstract ViewModel binds(RecuperoPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecuperoPasswordViewModel.class)
    public static boolean provide() {
      // Constant marker value; the entry's key, not this boolean, identifies the view model.
      return true;
    }
  }
}
