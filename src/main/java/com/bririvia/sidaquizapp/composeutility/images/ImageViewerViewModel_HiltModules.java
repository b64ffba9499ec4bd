/*
 * Registers ImageViewerViewModel in two Dagger map multibindings under the same lazy class key.
 * KeyModule adds the value true to a boolean map, and BindsModule maps that key to the view model
 * typed as ViewModel. The private constructors stop instantiation, because both modules expose
 * only static or abstract bindings.
 */
package com.bririvia.sidaquizapp.composeutility.images;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImageViewerViewModel_HiltModules {
  private ImageViewerViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImageViewerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImageViewerViewModel.class)
    public abstract ViewModel binds(ImageViewerViewModel vm);
  }
}
