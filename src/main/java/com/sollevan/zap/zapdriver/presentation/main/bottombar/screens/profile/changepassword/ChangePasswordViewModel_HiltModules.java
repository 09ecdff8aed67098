package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword;

import com.microsoft.clarity.z3.f1;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract f1 binds(ChangePasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal the view model's fully qualified class name. Change it together with any rename
      // or package move.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel";
    }
  }
}
