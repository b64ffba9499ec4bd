/*
 * Supplies the dependency-injection plumbing of the playback service. A lazily built
 * ServiceComponentManager provides the component, and onCreate casts that component to the
 * service's injector to fill its fields. Because onCreate is marked CallSuper, a subclass that
 * overrides it must call super.onCreate(), or its fields stay unset.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint service PlaybackService. PlaybackService is a plain
 * android.app.Service (it builds its own MediaSession and returns null from onBind), so this base
 * extends Service. The fields of PlaybackService are injected at the start of onCreate, before
 * PlaybackService's own onCreate body runs.
 */
public abstract class Hilt_PlaybackService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PlaybackService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs first, so by the time the chain of onCreate calls continues, every injected
    // field is already assigned.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the built manager visible to other threads,
    // and the lock keeps two threads from each creating their own.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects PlaybackService's fields once per service instance.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlaybackService_GeneratedInjector) this.generatedComponent()).injectPlaybackService(UnsafeCasts.<PlaybackService>unsafeCast(this));
    }
  }
}
