/*
 * Exposes ChangeFleetStatusViewModel's key through a Provider: get() and provide() both read
 * KeyModule.provide() and pass the value to Dagger's checkNotNullFromProvides, which rejects a
 * null result.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangeFleetStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeFleetStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChangeFleetStatusViewModel_HiltModules.KeyModule.provide();
    // KeyModule.provide() returns a non-null literal, so this check matters only if that method is
    // changed to compute its key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ChangeFleetStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeFleetStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
