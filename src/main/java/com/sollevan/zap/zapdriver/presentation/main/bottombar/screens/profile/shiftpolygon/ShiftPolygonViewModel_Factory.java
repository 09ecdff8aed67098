/*
 * Builds ShiftPolygonViewModel objects for injection. get() fetches a ProfileUC from the stored
 * provider and forwards it to newInstance, which calls the constructor.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon;

import com.sollevan.zap.zapdriver.domain.usecase.ProfileUC;
import javax.inject.Provider;

public final class ShiftPolygonViewModel_Factory implements Provider {
  private final Provider profileUCProvider;

  public ShiftPolygonViewModel_Factory(Provider profileUCProvider) {
    this.profileUCProvider = profileUCProvider;
  }

  public static ShiftPolygonViewModel_Factory create(Provider profileUCProvider) {
    return new ShiftPolygonViewModel_Factory(profileUCProvider);
  }

  public static ShiftPolygonViewModel newInstance(ProfileUC profileUC) {
    return new ShiftPolygonViewModel(profileUC);
  }

  @Override
  public ShiftPolygonViewModel get() {
    // The provider field is raw, so the result must be cast to ProfileUC. The provider is queried
    // on every call, so each view model gets whatever the provider returns at that moment.
    return newInstance((ProfileUC) profileUCProvider.get());
  }
}
