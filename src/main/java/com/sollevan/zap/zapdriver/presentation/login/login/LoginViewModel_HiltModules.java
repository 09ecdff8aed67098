/*
 * Holds two nested types for LoginViewModel: BindsModule declares that the view model is exposed
 * as a ViewModel, and KeyModule returns its string key.
 */
package com.sollevan.zap.zapdriver.presentation.login.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel";
    }
  }
}
