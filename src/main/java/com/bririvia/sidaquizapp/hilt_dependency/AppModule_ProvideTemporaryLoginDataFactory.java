/*
 * Supplies a TemporaryLoginManagerItf from AppModule with no inputs, so the factory has no fields
 * and one shared instance is enough.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideTemporaryLoginData again.
 */
public final class AppModule_ProvideTemporaryLoginDataFactory implements Factory<TemporaryLoginManagerItf> {
  @Override
  public TemporaryLoginManagerItf get() {
    // Each call reaches the module method again, so every caller gets whatever object that method
    // returns on that call.
    return provideTemporaryLoginData();
  }

  /**
   * The factory has no state, so one shared instance serves every caller.
   */
  public static AppModule_ProvideTemporaryLoginDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemporaryLoginManagerItf provideTemporaryLoginData() {
    // A null result from the module method fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTemporaryLoginData());
  }

  /**
   * The JVM initialises this holder only on the first call to create, which gives lazy,
   * thread-safe creation of the single instance without locking.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideTemporaryLoginDataFactory INSTANCE = new AppModule_ProvideTemporaryLoginDataFactory();
  }
}
