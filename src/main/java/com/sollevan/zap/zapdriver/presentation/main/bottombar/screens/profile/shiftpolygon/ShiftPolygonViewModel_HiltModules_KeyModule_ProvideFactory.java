/*
 * Serves the ShiftPolygonViewModel key through the Provider interface. get() calls the static
 * provide(), which reads KeyModule's string and rejects null. Because the factory holds no state,
 * create() always returns the same shared instance.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShiftPolygonViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static ShiftPolygonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ShiftPolygonViewModel_HiltModules.KeyModule.provide();
    // Dagger's precondition throws on a null key, so a bad KeyModule result fails at this point.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Initialised only on first access to INSTANCE, which gives a lazily built singleton without
   * synchronisation.
   */
  public static final class InstanceHolder {
    private static final ShiftPolygonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftPolygonViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
