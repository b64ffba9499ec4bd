/*
 * Declares two Dagger modules keyed by the SchedaMinisterialeViewModel class. BindsModule puts the
 * view model into a map of ViewModel values. KeyModule puts a true flag under the same key in a
 * map of Boolean values.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SchedaMinisterialeViewModel_HiltModules {
  private SchedaMinisterialeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SchedaMinisterialeViewModel.class)
    public abstract ViewModel binds(SchedaMinisterialeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SchedaMinisterialeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
