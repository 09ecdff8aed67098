/*
 * Nests two holders for ResetPasswordViewModel: the body-less binds in BindsModule exposes it as a
 * ViewModel, and KeyModule returns a fixed string that spells out its package and class name.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword;

import androidx.lifecycle.ViewModel;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordViewModel";
    }
  }
}
