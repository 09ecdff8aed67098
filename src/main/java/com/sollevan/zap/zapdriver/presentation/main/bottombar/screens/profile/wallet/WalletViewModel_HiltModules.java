/*
 * Groups the WalletViewModel binding and key. BindsModule declares the view model as an androidx
 * ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import androidx.lifecycle.ViewModel;

public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and never implemented, so it only declares the type mapping.
     */
    public abstract ViewModel binds(WalletViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel";
    }
  }
}
