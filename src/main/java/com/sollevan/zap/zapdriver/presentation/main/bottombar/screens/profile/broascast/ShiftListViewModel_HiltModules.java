/*
 * Holds the Hilt modules for ShiftListViewModel: BindsModule maps it to ViewModel, and KeyModule
 * returns its key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast;

import androidx.lifecycle.ViewModel;

public final class ShiftListViewModel_HiltModules {
  private ShiftListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShiftListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal ShiftListViewModel's fully qualified class name, so it changes whenever the
      // class moves.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftListViewModel";
    }
  }
}
