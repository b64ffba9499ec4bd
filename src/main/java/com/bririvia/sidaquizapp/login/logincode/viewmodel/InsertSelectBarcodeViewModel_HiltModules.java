/*
 * Both modules use the same lazy class key for InsertSelectBarcodeViewModel. The view model is
 * found through BindsModule's map entry and recognised through KeyModule's marker entry, so the
 * two keys and the matching key-name classes must name the same class.
 */
package com.bririvia.sidaquizapp.login.logincode.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two Hilt modules that register InsertSelectBarcodeViewModel; never instantiated. BindsModule belongs to
 * ViewModelC and KeyModule to ActivityRetainedC, and both are keyed on InsertSelectBarcodeViewModel.
 */
public final class InsertSelectBarcodeViewModel_HiltModules {
  private InsertSelectBarcodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds InsertSelectBarcodeViewModel to the ViewModel map under its lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InsertSelectBarcodeViewModel.class)
    public abstract ViewModel binds(InsertSelectBarcodeViewModel vm);
  }

  /**
   * Its only method is static, so the module needs no instance, and the constructor is private.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records InsertSelectBarcodeViewModel as a Hilt view model; only the presence of the key matters, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InsertSelectBarcodeViewModel.class)
    public static boolean provide() {
      // The marker value is always true.
      return true;
    }
  }
}
