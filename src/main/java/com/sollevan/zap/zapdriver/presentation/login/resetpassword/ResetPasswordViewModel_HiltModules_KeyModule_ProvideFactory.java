/*
 * Hands out ResetPasswordViewModel's key string: get() delegates to the static provide(), which
 * reads KeyModule.provide() and passes it through Dagger's null check.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ResetPasswordViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is accessed, which happens in create(); class
     * initialization runs only once, so every create() call returns this same object.
     */
    private static final ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
