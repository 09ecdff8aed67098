/*
 * Exposes ShiftListViewModel's key through a Provider of String. get() calls the static provide(),
 * which fetches KeyModule's string and applies Dagger's null check before returning it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShiftListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ShiftListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ShiftListViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created once, when create() first touches InstanceHolder, and shared by every caller of
     * create().
     */
    private static final ShiftListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
