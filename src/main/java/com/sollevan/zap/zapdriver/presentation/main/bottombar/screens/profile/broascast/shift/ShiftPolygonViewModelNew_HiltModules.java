/*
 * Holds two nested holders for ShiftPolygonViewModelNew. BindsModule declares an abstract binding
 * that exposes the view model as an androidx ViewModel. KeyModule returns the view model's fully
 * qualified class name as a string key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift;

import androidx.lifecycle.ViewModel;

public final class ShiftPolygonViewModelNew_HiltModules {
  /**
   * The private constructor blocks instances, so the class only serves as a container for the
   * nested holders.
   */
  private ShiftPolygonViewModelNew_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShiftPolygonViewModelNew vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew";
    }
  }
}
