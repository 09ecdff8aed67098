/*
 * Base activity for MainActivity that injects its dependencies as soon as a context is available.
 * Each constructor registers a listener that calls inject, and inject uses the component of a
 * lazily built ActivityComponentManager to pass the activity once to injectMainActivity.
 * componentManagerInstance guards the manager's creation with double-checked locking.
 * getDefaultViewModelProviderFactory derives ViewModel creation from the same component.
 */
package com.sollevan.zap.zapdriver.presentation.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that a manager written under the lock is seen complete by threads
   * that read it without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is true from the start of the first inject call onward, which blocks a second
   * injection.
   */
  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors call this, so the listener is registered before onCreate and injection runs
   * as soon as the context exists.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager componentManager() {
    return componentManagerInstance();
  }

  /**
   * Only componentManagerInstance calls this while no manager exists, so subclasses that override
   * it are asked for a manager at most once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();

    // The entry point lookup goes through this activity's component.
    DefaultViewModelFactories.InternalFactoryFactory hiltInternalFactoryFactory = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class).getHiltInternalFactoryFactory();

    // Each getClass call throws NullPointerException on a null value, so a failed lookup surfaces
    // here.
    hiltInternalFactoryFactory.getClass();
    defaultViewModelProviderFactory.getClass();

    return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
  }

  public void inject() {
    // Repeat calls, including later context-available events, skip injection once the flag is set.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  /**
   * The first check avoids locking after creation. The second, under componentManagerLock, ensures
   * only one manager is ever assigned.
   */
  public final ActivityComponentManager componentManagerInstance() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
