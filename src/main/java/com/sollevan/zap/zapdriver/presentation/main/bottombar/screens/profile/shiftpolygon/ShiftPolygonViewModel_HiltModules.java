/*
 * Pairs the ShiftPolygonViewModel binding with its key. BindsModule declares the view model as an
 * androidx ViewModel, and KeyModule returns the class's full name as a string.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon;

import androidx.lifecycle.ViewModel;

public final class ShiftPolygonViewModel_HiltModules {
  private ShiftPolygonViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShiftPolygonViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant string matching the package and class name, so moving or renaming the
     * view model class means updating it.
     */
    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel";
    }
  }
}
