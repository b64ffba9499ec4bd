/*
 * Registers LinguaViewModel with Hilt through two map entries under one lazy class key.
 * BindsModule maps the key to the injected instance, and KeyModule maps it to a boolean flag. Both
 * annotations must name the same class, or the flag and the instance would end up under different
 * keys.
 */
package com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two Hilt modules that register LinguaViewModel; never instantiated. BindsModule belongs to
 * ViewModelC and KeyModule to ActivityRetainedC, and both are keyed on LinguaViewModel.
 */
public final class LinguaViewModel_HiltModules {
  private LinguaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds LinguaViewModel to the ViewModel map under its lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LinguaViewModel.class)
    public abstract ViewModel binds(LinguaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records LinguaViewModel as a Hilt view model; only the presence of the key matters, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LinguaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
