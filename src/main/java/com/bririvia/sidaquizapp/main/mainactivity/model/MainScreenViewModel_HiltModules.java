/*
 * Registers MainScreenViewModel in Dagger's multibinding maps, keyed lazily by the view model's
 * class. BindsModule adds the view model itself as a ViewModel entry, and KeyModule adds a true
 * flag under the same key. The outer class and both modules have private constructors and cannot
 * be instantiated.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    public abstract ViewModel binds(MainScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
