/*
 * Registers AccountRegistrationViewModel in two Dagger map multibindings under the same class key.
 * BindsModule maps the key to the view model, typed as ViewModel, and KeyModule maps the key to
 * true.
 */
package com.bririvia.sidaquizapp.login.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountRegistrationViewModel_HiltModules {
  /**
   * Private constructor, so the holder class itself is never instantiated.
   */
  private AccountRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(AccountRegistrationViewModel.class)
    @IntoMap
    public abstract ViewModel binds(AccountRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountRegistrationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
