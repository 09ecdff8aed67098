/*
 * Holds the Hilt modules for ProfileViewModel: BindsModule maps it to ViewModel, and KeyModule
 * returns its registration key.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile;

import androidx.lifecycle.ViewModel;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and bodyless; it only pairs ProfileViewModel with the ViewModel return type.
     */
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal ProfileViewModel's fully qualified class name, so a rename or move needs this
      // literal updated too.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel";
    }
  }
}
