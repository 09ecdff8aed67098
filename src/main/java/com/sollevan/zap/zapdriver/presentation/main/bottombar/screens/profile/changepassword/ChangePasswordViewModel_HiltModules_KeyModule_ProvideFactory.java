/*
 * Wraps the ChangePasswordViewModel key in a Provider. The static provide() reads the string from
 * KeyModule and checks it, and get() delegates to provide(), so both paths return the same value.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChangePasswordViewModel_HiltModules.KeyModule.provide();
    // Throws when KeyModule.provide() returns null, so a missing key never reaches a caller.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Holds the single shared instance that create() returns. Class loading of this holder delays
   * construction until create() first runs.
   */
  public static final class InstanceHolder {
    private static final ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
