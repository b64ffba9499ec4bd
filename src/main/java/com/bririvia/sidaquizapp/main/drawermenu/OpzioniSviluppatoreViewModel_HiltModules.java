/*
 * Registers OpzioniSviluppatoreViewModel with Hilt through two Dagger map contributions that share
 * one lazy class key. BindsModule puts the instance into the map of ViewModel providers. KeyModule
 * puts true into the map that marks which classes are Hilt view models. Both keys name the same
 * class, so one cannot be renamed without the other.
 */
package com.bririvia.sidaquizapp.main.drawermenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two Hilt modules that register OpzioniSviluppatoreViewModel; never instantiated. BindsModule belongs to
 * ViewModelC and KeyModule to ActivityRetainedC, and both are keyed on OpzioniSviluppatoreViewModel.
 */
public final class OpzioniSviluppatoreViewModel_HiltModules {
  private OpzioniSviluppatoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds OpzioniSviluppatoreViewModel to the ViewModel map under its lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OpzioniSviluppatoreViewModel.class)
    public abstract ViewModel binds(OpzioniSviluppatoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records OpzioniSviluppatoreViewModel as a Hilt view model; only the presence of the key matters, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OpzioniSviluppatoreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
