package com.sollevan.zap.zapdriver.presentation.activity;

import android.content.Context;

import com.microsoft.clarity.f.p;
import com.microsoft.clarity.va.b;
import com.microsoft.clarity.z3.j1;

/**
 * Injects LoginActivity's members once a context is available. It creates at most one component
 * manager per instance.
 */
public abstract class Hilt_LoginActivity extends p implements b {
  private volatile com.microsoft.clarity.ta.b componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LoginActivity() {
    _initHiltInternal();
  }

  public Hilt_LoginActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors register the listener, so inject() runs when the context becomes available,
   * whichever constructor was used.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new com.microsoft.clarity.h.b() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public b componentManager() {
    return componentManagerInstance();
  }

  public com.microsoft.clarity.ta.b createComponentManager() {
    return new com.microsoft.clarity.ta.b(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public j1 getDefaultViewModelProviderFactory() {
    j1 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();

    com.microsoft.clarity.sa.b hiltInternalFactoryFactory = ((com.microsoft.clarity.sa.a)com.microsoft.clarity.wf.f.r(this, com.microsoft.clarity.sa.a.class)).getHiltInternalFactoryFactory();

    // These calls only force an early NullPointerException if either value is null.
    hiltInternalFactoryFactory.getClass();
    defaultViewModelProviderFactory.getClass();

    return new com.microsoft.clarity.sa.g(hiltInternalFactoryFactory.a,defaultViewModelProviderFactory,hiltInternalFactoryFactory.b);
  }

  public void inject() {
    // The flag blocks a second injection if inject() is called again. It is not synchronized, so
    // calls are assumed to come from one thread.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
    }
  }

  public final com.microsoft.clarity.ta.b componentManagerInstance() {
    // Double-checked locking: volatile lets the unlocked check see a fully built manager, and the
    // lock ensures only one is created.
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
