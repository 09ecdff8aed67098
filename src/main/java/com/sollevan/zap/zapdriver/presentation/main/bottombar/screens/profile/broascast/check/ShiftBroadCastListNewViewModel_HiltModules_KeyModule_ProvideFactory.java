/*
 * Exposes ShiftBroadCastListNewViewModel's key as a Provider of String. get() and the static
 * provide() share one path that reads KeyModule.provide() and rejects null, and create() returns
 * one shared instance.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ShiftBroadCastListNewViewModel_HiltModules.KeyModule.provide();
    // Dagger's check throws NullPointerException on a null key, which cannot occur while KeyModule
    // returns a literal.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first access to InstanceHolder, and returned unchanged by every create()
     * call.
     */
    private static final ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
