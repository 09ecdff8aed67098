/*
 * BindsModule declares CreateShipmentViewModel as a ViewModel through a bodiless abstract method,
 * and KeyModule returns the view model's fully qualified class name. Private constructors keep all
 * three classes from being instantiated.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import androidx.lifecycle.ViewModel;

public final class CreateShipmentViewModel_HiltModules {
  private CreateShipmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        CreateShipmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel";
    }
  }
}
