/*
 * Holds the Hilt modules for SelectionShiftViewModel: BindsModule maps it to ViewModel, and
 * KeyModule returns its registration key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status;

import androidx.lifecycle.ViewModel;

public final class SelectionShiftViewModel_HiltModules {
  private SelectionShiftViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SelectionShiftViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Spells out SelectionShiftViewModel's full package path and class name, so moving or
      // renaming the class requires editing this string.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel";
    }
  }
}
