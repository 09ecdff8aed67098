/*
 * Exposes the ShiftPolygonViewModelNew key string through the Provider interface. Both get() and
 * the static provide() take the key from KeyModule.provide(). The factory has no state, so one
 * shared instance is enough.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShiftPolygonViewModelNew_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static ShiftPolygonViewModelNew_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ShiftPolygonViewModelNew_HiltModules.KeyModule.provide();
    // Dagger's check throws if a provides method returned null, so a null key fails at this point
    // instead of further along.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * The JVM initialises this nested holder only when create() first reads INSTANCE, so the single
   * instance is built lazily without locking.
   */
  public static final class InstanceHolder {
    private static final ShiftPolygonViewModelNew_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftPolygonViewModelNew_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
