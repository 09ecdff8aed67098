/*
 * Groups two nested types for ChangeFleetStatusViewModel: BindsModule declares an abstract binds
 * that takes the view model as a ViewModel, and KeyModule gives its string key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel;

import androidx.lifecycle.ViewModel;

public final class ChangeFleetStatusViewModel_HiltModules {
  private ChangeFleetStatusViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChangeFleetStatusViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel";
    }
  }
}
