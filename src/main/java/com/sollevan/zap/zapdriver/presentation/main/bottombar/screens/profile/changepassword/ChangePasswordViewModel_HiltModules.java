/*
 * Groups the ChangePasswordViewModel binding and key. BindsModule declares the view model as an
 * androidx ViewModel, and KeyModule returns its fully qualified class name as the key string.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword;

import androidx.lifecycle.ViewModel;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body, so it only declares the binding and does no work at runtime.
     */
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel";
    }
  }
}
