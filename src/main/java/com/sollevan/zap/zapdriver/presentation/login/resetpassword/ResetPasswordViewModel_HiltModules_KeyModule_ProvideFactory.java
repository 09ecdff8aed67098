package com.sollevan.zap.zapdriver.presentation.login.resetpassword;

import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * This factory holds no state, so create() always returns the single lazily built instance.
 */
public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements a {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is passed to t.f0 and then returned unchanged.
   */
  public static String provide() {
    String key = ResetPasswordViewModel_HiltModules.KeyModule.provide();
    t.f0(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
