/*
 * Makes SidaQuizAppApp injectable. onCreate calls hiltInternalInject, which asks componentManager
 * for the singleton component, casts it to SidaQuizAppApp_GeneratedInjector and lets it fill the
 * application's fields. The manager holds the supplier that builds
 * DaggerSidaQuizAppApp_HiltComponents_SingletonC.
 */
package com.bririvia.sidaquizapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp application SidaQuizAppApp. It owns the singleton component:
 * the component is built on the first generatedComponent() call, with this application as the
 * context behind every @ApplicationContext binding, and is the same object for the life of the
 * process.
 */
public abstract class Hilt_SidaQuizAppApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guard for hiltInternalInject; it is set before injecting, so a call made while injection is
   * running does not inject again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The builder gets an ApplicationContextModule wrapping this application; no other module is
      // set here.
      return DaggerSidaQuizAppApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SidaQuizAppApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Injects the application before any subclass code in onCreate runs.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  /**
   * Runs the injection at most once, however many times it is called.
   */
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // SidaQuizAppApp extends Hilt_SidaQuizAppApp
      ((SidaQuizAppApp_GeneratedInjector) generatedComponent()).injectSidaQuizAppApp(UnsafeCasts.<SidaQuizAppApp>unsafeCast(this));
    }
  }
}
