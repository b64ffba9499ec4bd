/*
 * Supplies a FirebaseRemoteService by calling FirebaseModule's no-argument
 * provideFirebaseRemoteService. With no dependencies the factory has no fields, so create hands
 * back one shared instance held by a nested class.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binding scoped {@code @Singleton} in FirebaseModule: the component calls
 * provideFirebaseRemoteService inside a DoubleCheck provider, so one instance lives as long as the
 * application.
 */
public final class FirebaseModule_ProvideFirebaseRemoteServiceFactory implements Factory<FirebaseRemoteService> {
  @Override
  public FirebaseRemoteService get() {
    // Delegates to the static method, so get and a direct static call give the same result.
    return provideFirebaseRemoteService();
  }

  /**
   * The factory has no state, so one shared instance serves every caller.
   */
  public static FirebaseModule_ProvideFirebaseRemoteServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteService provideFirebaseRemoteService() {
    // A null return from the module triggers a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseRemoteService());
  }

  /**
   * The JVM initialises this holder on the first create call and does so exactly once under its
   * class-initialisation lock, so INSTANCE is built lazily and needs no explicit synchronisation.
   */
  private static final class InstanceHolder {
    static final FirebaseModule_ProvideFirebaseRemoteServiceFactory INSTANCE = new FirebaseModule_ProvideFirebaseRemoteServiceFactory();
  }
}
