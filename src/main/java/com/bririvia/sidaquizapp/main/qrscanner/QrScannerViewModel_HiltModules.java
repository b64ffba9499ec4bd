/*
 * Registers QrScannerViewModel in Dagger's multibinding maps, keyed lazily by the view model's
 * class. BindsModule adds the view model as a ViewModel entry, and KeyModule adds a true flag
 * under the same class key.
 */
package com.bririvia.sidaquizapp.main.qrscanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrScannerViewModel_HiltModules {
  private QrScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrScannerViewModel.class)
    public abstract ViewModel binds(QrScannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrScannerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
