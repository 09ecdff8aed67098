/*
 * Holds the Hilt modules for ShiftBroadCastListNewViewModel: BindsModule maps it to ViewModel, and
 * KeyModule returns its key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check;

import androidx.lifecycle.ViewModel;

public final class ShiftBroadCastListNewViewModel_HiltModules {
  private ShiftBroadCastListNewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShiftBroadCastListNewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal ShiftBroadCastListNewViewModel's fully qualified class name, so a rename or
      // move requires updating it.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check.ShiftBroadCastListNewViewModel";
    }
  }
}
