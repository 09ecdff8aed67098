/*
 * Wraps BroadCastViewModel's key in a Provider. get() delegates to the static provide(), which
 * reads KeyModule.provide() and runs it through Dagger's null check before returning it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BroadCastViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static BroadCastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BroadCastViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The single shared instance, built on first access to the holder class, which create() always
     * returns.
     */
    private static final BroadCastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BroadCastViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
