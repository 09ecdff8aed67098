package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon;

import com.sollevan.zap.zapdriver.domain.usecase.ProfileUC;
import com.microsoft.clarity.kd.a;

/**
 * Creates a new ShiftPolygonViewModel on every get(). The profile UC is fetched again each time.
 */
public final class ShiftPolygonViewModel_Factory implements a {
  private final a profileUCProvider;

  public ShiftPolygonViewModel_Factory(a profileUCProvider) {
    this.profileUCProvider = profileUCProvider;
  }

  public static ShiftPolygonViewModel_Factory create(a profileUCProvider) {
    return new ShiftPolygonViewModel_Factory(profileUCProvider);
  }

  public static ShiftPolygonViewModel newInstance(ProfileUC profileUC) {
    return new ShiftPolygonViewModel(profileUC);
  }

  @Override
  public ShiftPolygonViewModel get() {
    // The cast throws ClassCastException if the source supplies a non-ProfileUC value.
    return newInstance((ProfileUC) profileUCProvider.get());
  }
}
