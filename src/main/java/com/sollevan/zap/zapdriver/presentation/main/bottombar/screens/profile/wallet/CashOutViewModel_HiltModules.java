/*
 * Groups the CashOutViewModel binding and key. BindsModule declares the view model as an androidx
 * ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import androidx.lifecycle.ViewModel;

public final class CashOutViewModel_HiltModules {
  private CashOutViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body and no instances, so the binding exists only as a declaration.
     */
    public abstract ViewModel binds(CashOutViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel";
    }
  }
}
