package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import com.microsoft.clarity.z3.f1;

public final class CashOutViewModel_HiltModules {
  private CashOutViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract f1 binds(CashOutViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match the view model's fully qualified class name. Revise it on any rename or move.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel";
    }
  }
}
