/*
 * Groups two nested holders for CheckStatusViewModel: BindsModule declares the view model as a
 * ViewModel, and KeyModule supplies a fixed string key for it.
 */
package com.sollevan.zap.zapdriver.presentation.common.checkstatus;

import androidx.lifecycle.ViewModel;

public final class CheckStatusViewModel_HiltModules {
  private CheckStatusViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CheckStatusViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusViewModel";
    }
  }
}
