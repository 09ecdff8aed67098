/*
 * Holds the Hilt modules for BroadCastViewModel: BindsModule maps it to ViewModel, and KeyModule
 * returns its key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast;

import androidx.lifecycle.ViewModel;

public final class BroadCastViewModel_HiltModules {
  private BroadCastViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BroadCastViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match BroadCastViewModel's fully qualified name, including the broascast package
      // spelling.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel";
    }
  }
}
