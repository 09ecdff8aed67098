/*
 * Exposes ProfileViewModel's key as a Provider of String. get() and the static provide() both read
 * KeyModule.provide() and reject a null result, and create() hands out one shared instance.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ProfileViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when create() first loads InstanceHolder, and every later create() call returns
     * this same object.
     */
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
