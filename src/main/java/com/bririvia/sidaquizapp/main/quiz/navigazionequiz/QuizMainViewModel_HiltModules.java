/*
 * Declares two Dagger modules keyed by the QuizMainViewModel class. BindsModule maps the key to
 * the view model as a ViewModel. KeyModule maps the same key to true in a Boolean map.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuizMainViewModel_HiltModules {
  private QuizMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuizMainViewModel.class)
    public abstract ViewModel binds(QuizMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuizMainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
