/*
 * Declares the IbanViewModel binding and key. BindsModule exposes the view model as an androidx
 * ViewModel, and KeyModule returns its fully qualified class name.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import androidx.lifecycle.ViewModel;

public final class IbanViewModel_HiltModules {
  private IbanViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IbanViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Constant key string that mirrors the class's package and name, so it must change if the
      // class moves.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel";
    }
  }
}
