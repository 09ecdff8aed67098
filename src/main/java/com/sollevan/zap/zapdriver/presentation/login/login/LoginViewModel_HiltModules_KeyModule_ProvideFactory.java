/*
 * Serves LoginViewModel's string key through a Provider: get() and the static provide() both read
 * KeyModule.provide() and pass the value through Dagger's null check. create() always returns one
 * shared instance, which InstanceHolder creates lazily.
 */
package com.sollevan.zap.zapdriver.presentation.login.login;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = LoginViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
