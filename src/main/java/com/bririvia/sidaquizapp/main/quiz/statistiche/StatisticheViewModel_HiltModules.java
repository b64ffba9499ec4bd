/*
 * Declares two Dagger modules keyed by the StatisticheViewModel class. BindsModule maps the key to
 * the view model as a ViewModel. KeyModule maps the same key to true in a Boolean map.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatisticheViewModel_HiltModules {
  private StatisticheViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StatisticheViewModel.class)
    public abstract ViewModel binds(StatisticheViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatisticheViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
