/*
 * Connects MainActivity to its Hilt activity component. Each instance registers a
 * context-available listener in its constructor, and ComponentActivity fires it during
 * super.onCreate. That means inject() fills MainActivity's fields before anything after
 * super.onCreate in the subclass runs. componentManager builds the component manager lazily, and
 * generatedComponent, inject and initSavedStateHandleHolder all share it. The
 * SavedStateHandleHolder is filled right after super.onCreate and cleared in onDestroy. The holder
 * is null outside an application that holds a component.
 */
package com.bririvia.sidaquizapp.main.mainactivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint activity MainActivity. The fields of MainActivity are
 * injected when the activity's context becomes available, that is inside super.onCreate and before
 * the rest of MainActivity.onCreate runs; view models come from Hilt's default factory.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Assigned only when the application is a GeneratedComponentManager, so onDestroy has to check
   * it for null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so the double-checked locking in componentManager makes a fully built manager
   * visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that another context-available dispatch on the same instance does not
   * inject a second time.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // Both constructors register the listener, so injection happens whichever super constructor
    // the subclass picks.
    _initHiltInternal();
  }

  Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Hands the activity's creation extras to the retained component's SavedStateHandleHolder, so
   * the SavedStateHandle of Hilt view models is built from them.
   */
  private void initSavedStateHandleHolder() {
    // Without a component-holding application there is nothing to ask, so the holder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are written only while the holder reports itself invalid, so a holder that already
      // has extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate must come first: it dispatches the context-available listener, so injection
    // is done before the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  /**
   * Drops the creation extras held for this activity instance.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. The second check inside the lock
    // stops two racing threads from each creating one.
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
   * Injects MainActivity's fields once per activity instance.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject() during injection finds
      // it true and returns.
      injected = true;
      ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  /**
   * Wraps the default factory so that @HiltViewModel classes are built by the component and other
   * view models still go through the activity's own factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
