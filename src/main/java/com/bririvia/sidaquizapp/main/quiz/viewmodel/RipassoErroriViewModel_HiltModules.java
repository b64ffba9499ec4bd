/*
 * Registers RipassoErroriViewModel in two class-keyed multibinding maps. BindsModule maps the
 * class to the view model as a ViewModel, and KeyModule maps the same class to true.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RipassoErroriViewModel_HiltModules {
  private RipassoErroriViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only exposes the injected RipassoErroriViewModel as a ViewModel, and no new instance
     * is built here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RipassoErroriViewModel.class)
    public abstract ViewModel binds(RipassoErroriViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RipassoErroriViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
